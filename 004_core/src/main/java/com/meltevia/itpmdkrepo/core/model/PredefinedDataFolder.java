/*
 * Builds a fixed project data folder whose children are fetched again on each load. The first
 * child is a field-set folder, present when the project info carries one. The second is a data
 * backbone node, present when the API returns one for this id. So a load gives zero, one or two
 * children. The field-set child is also kept in a field so callers can reach it after a load.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.ProjectInfo2;

import java.util.ArrayList;
import java.util.List;

public class PredefinedDataFolder extends Folder {

    private static final String FIELDSETS = "projectFolders.fieldSets";
    private final String projectId;
    private FieldSetFolder fieldSetFolder;

    public PredefinedDataFolder(String name, String id) {
        super(id, name, true);
        // The same id is the node id and the project id used for the project-info lookup.
        this.projectId = id;
        setConfiguration(new PredefinedFolderConfiguration());
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        final ProjectInfo2 projectInfo = getApiClient().getProjectInfo(projectId);
        return getPredefinedFolders(projectInfo);
    }

    private List<AbstractNode> getPredefinedFolders(ProjectInfo2 projectInfo) {
        List<AbstractNode> folders = new ArrayList<>();
        if (projectInfo.getFieldsetFolder() != null) {
            // The field is assigned only here, so getFieldSetFolder returns null before the first
            // child load. A later load that finds no field-set folder keeps the previous value.
            fieldSetFolder = new PredefinedFieldSetFolder(getLocalizedMessage(FIELDSETS), projectInfo.getFieldsetFolder());
            folders.add(fieldSetFolder);
        }

        final DataBackbone dataBackboneNode = getDataBackboneNode();
        if (dataBackboneNode != null) {
            folders.add(dataBackboneNode);
        }

        return folders;
    }

    private DataBackbone getDataBackboneNode() {
        Databackbone dataBackboneByProjectId = getApiClient().getDataBackboneByProjectId(getId());

        // A null API result becomes a null node, which getPredefinedFolders leaves out of the
        // list.
        return dataBackboneByProjectId == null ? null : new DataBackbone(dataBackboneByProjectId);
    }

    public FieldSetFolder getFieldSetFolder() {
        return fieldSetFolder;
    }

    @Override
    public String getType() {
        return "predefinedFolder";
    }

    @Override
    public String getRemoteType() {
        return null;
    }

    @Override
    public boolean isPredefinedFolderWithoutActions() {
        return true;
    }
}
