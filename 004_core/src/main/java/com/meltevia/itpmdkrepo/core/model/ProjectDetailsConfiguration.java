/*
 * Serializable holder for a project's details: document file format, instruction language, package
 * version and the included document folders. The strings default to empty and the folder list to
 * an empty ArrayList.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsConfiguration implements Serializable {
    private String documentFileFormat = "";
    private String instructionLanguage = "";
    private String packageVersion = "";
    /**
     * The getter returns this list itself and the setter stores the given list, so changes made by
     * callers are changes to this configuration.
     */
    private List<DocumentFolder> includedFolders = new ArrayList<>();

    public ProjectDetailsConfiguration() {
        this.loadData();
    }

    private void loadData() {
    }

    public String getPackageVersion() {
        return this.packageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public List<DocumentFolder> getIncludedFolders() {
        return this.includedFolders;
    }

    public void setIncludedFolders(List<DocumentFolder> includedFolders) {
        this.includedFolders = includedFolders;
    }

    public String getDocumentFileFormat() {
        return this.documentFileFormat;
    }

    public void setDocumentFileFormat(String documentFileFormat) {
        this.documentFileFormat = documentFileFormat;
    }

    public String getInstructionLanguage() {
        return this.instructionLanguage;
    }

    public void setInstructionLanguage(String instructionLanguage) {
        this.instructionLanguage = instructionLanguage;
    }
    
}
