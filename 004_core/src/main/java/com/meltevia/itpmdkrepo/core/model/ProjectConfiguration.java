/*
 * Holds the project-level node configuration: project group, export alias, a test model
 * configuration and a project details configuration. It either starts from empty defaults or is
 * filled from the general, project and test model sections of a remote ObjectConfig. Both
 * constructors end with initialize, which hides the test model's inherit-from-parent-folder
 * option. Every visibility flag here returns true.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectConfig;

/**
 * Configuration view for a project node.
 */
public class ProjectConfiguration extends NodeConfiguration {

    /**
     * Empty strings are only the defaults; the ObjectConfig constructor replaces them with
     * whatever the remote config returns.
     */
    private String projectGroup = "";
    private String exportAlias = "";

    private TestModelConfiguration testModelConfiguration;
    private ProjectDetailsConfiguration projectDetailsConfiguration;

    public ProjectConfiguration() {
        this.testModelConfiguration = new TestModelConfiguration();
        this.projectDetailsConfiguration = new ProjectDetailsConfiguration();
        this.initialize();
    }

    /**
     * Dereferences getGeneral, getProject and getTestModel, so all three sections must be present
     * in the remote config.
     */
    public ProjectConfiguration(ObjectConfig objectConfig) {
        super(objectConfig);
        this.testModelConfiguration = new TestModelConfiguration();
        this.projectDetailsConfiguration = new ProjectDetailsConfiguration();

        this.projectGroup = objectConfig.getGeneral().getProjectGroup();
        this.exportAlias = objectConfig.getGeneral().getExportAlias();

        // The project's "projectContains" value becomes the document file format.
        this.projectDetailsConfiguration.setDocumentFileFormat(objectConfig.getProject().getProjectContains());
        this.projectDetailsConfiguration.setInstructionLanguage(objectConfig.getProject().getInstructionLanguage());

        // The run-on string is converted through the test model configuration's own
        // stringToServerType before it is stored.
        this.testModelConfiguration.setServerType(this.testModelConfiguration.stringToServerType(objectConfig.getTestModel().getRunOn()));
        this.testModelConfiguration.setServerURI(objectConfig.getTestModel().getUri());

        this.initialize();
    }

    private void initialize() {
        testModelConfiguration.setInheritSettingsFromParentFolderVisible(false);
    }

    @Override
    public String getProjectGroup() {
        return projectGroup;
    }

    @Override
    public void setProjectGroup(String projectGroup) {
        this.projectGroup = projectGroup;
    }

    @Override
    public String getExportAlias() {
        return exportAlias;
    }

    @Override
    public void setExportAlias(String exportAlias) {
        this.exportAlias = exportAlias;
    }

    @Override
    public boolean isExportAliasVisible() {
        return true;
    }

    @Override
    public boolean isProjectGroupVisible() {
        return true;
    }

    @Override
    public boolean isTestModelVisible() {
        return true;
    }

    @Override
    public boolean isProjectDetailsVisible() {
        return true;
    }

    @Override
    public TestModelConfiguration getTestModelConfiguration() {
        return this.testModelConfiguration;
    }
    
    @Override 
    public void setTestModelConfiguration(TestModelConfiguration testModelConfiguration) {
        this.testModelConfiguration = testModelConfiguration;
    }

    @Override
    public ProjectDetailsConfiguration getProjectDetailsConfiguration() {
        return this.projectDetailsConfiguration;
    }
    
    @Override
    public void setProjectDetailsConfiguration(ProjectDetailsConfiguration projectDetailsConfiguration) {
        this.projectDetailsConfiguration = projectDetailsConfiguration;
    }

}
