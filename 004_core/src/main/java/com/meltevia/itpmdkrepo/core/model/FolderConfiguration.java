/*
 * Holds folder-level settings: whether the folder holds no ITP documents, and which test model
 * configuration applies, with both options always marked visible.
 */
package com.meltevia.itpmdkrepo.core.model;

public class FolderConfiguration extends NodeConfiguration{

    private boolean doesNotContainITPDocuments;
    
    private TestModelConfiguration testModelConfiguration;

    /**
     * A new configuration starts with a test model that inherits its settings from the parent
     * folder, and with doesNotContainITPDocuments false.
     */
    public FolderConfiguration() {
        testModelConfiguration = new TestModelConfiguration();
        testModelConfiguration.setInheritSettingsFromParentFolder(true);
    }
    
    @Override
    public boolean isDoesNotContainITPDocuments() {
        return doesNotContainITPDocuments;
    }

    @Override
    public void setDoesNotContainITPDocuments(boolean doesNotContainITPDocuments) {
        this.doesNotContainITPDocuments = doesNotContainITPDocuments;
    }

    @Override
    public boolean isDoesNotContainITPDocumentsVisible() {
        // Folders always show this option, whatever the flag's value.
        return true;
    }


    @Override
    public boolean isTestModelVisible() {
        return true;
    }

    @Override
    public TestModelConfiguration getTestModelConfiguration() {
        return testModelConfiguration;
    }

    @Override
    public void setTestModelConfiguration(TestModelConfiguration testModelConfiguration) {
        this.testModelConfiguration = testModelConfiguration;
    }

   
    
}
