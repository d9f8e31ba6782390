/*
 * A node configuration that reports node names as not editable.
 */
package com.meltevia.itpmdkrepo.core.model;

public class PredefinedFolderConfiguration extends NodeConfiguration {

    @Override
    public boolean isNodeNameEditable() {
        return false;
    }
}
