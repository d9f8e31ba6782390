/*
 * Backs the dashboard page: it decides which tiles to show and switches the main view between
 * modes. getTileNames always lists the web repository and change set tiles. Only in the contract
 * manager context does it add the export, diagnostics export and project listing tiles, plus the
 * import tile when the repository allows importing. The two enter methods set the main view's mode
 * and return the "index" outcome for navigation.
 */
package com.meltevia.itpmdkrepo.web.view;

import com.meltevia.itpmdkrepo.core.model.Repository;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class Dashboard implements Serializable {

    private static final Logger LOG = LoggerFactory.getLogger(Dashboard.class);

    @ManagedProperty(value = "#{repository}")
    private Repository repository;

    @ManagedProperty(value = "#{mainView}")
    private MainView mainView;

    private String projectId;
    private String stampId;
    private String stampName;

    public Dashboard() {
    }

    /**
     * Built fresh on every call. Outside the contract manager context the result is just
     * "webrepository" and "changeSets"; inside it, with import allowed, it holds six names.
     */
    public List<String> getTileNames() {
        List<String> tileNames = new ArrayList<>();

        tileNames.add("webrepository");
        tileNames.add("changeSets");

        if (FacesUtil.inContractManagerContext()) {
            if (repository.mayImport()) {
                tileNames.add("importProjects");
            }
            tileNames.add("exportProjects");
            tileNames.add("exportForDiagnostics");
            tileNames.add("projectListing");
        }

        return tileNames;
    }

    public String getStampId() {
        return stampId;
    }

    public void setStampId(String value) {
        this.stampId = value;
    }

    public String getStampName() {
        return stampName;
    }

    public void setStampName(String value) {
        this.stampName = value;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String value) {
        this.projectId = value;
    }

    public void setRepository(Repository value) {
        this.repository = value;
    }

    public void setMainView(MainView value) {
        this.mainView = value;
    }

    public void checkSession() {
    }

    public String enterChangeSetMode() {
        mainView.setMode("changeSets");
        return "index";
    }

    public String enterObjectBrowser() {
        // Resets the navigation tree's root to the repository node before clearing the mode, so
        // the object browser opens at the top.
        mainView.getObjectBrowser().getNavigationTree()
                .setRoot(mainView.getObjectBrowser().getNavigationTree().getRepositoryNode());
        mainView.setMode("");
        return "index";
    }

}
