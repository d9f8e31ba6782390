/*
 * Text-block folder settings that forbid renaming the node.
 */
package com.meltevia.itpmdkrepo.core.model;

public class PredefinedTextBlockFolderConfiguration extends TextBlockFolderConfiguration {

    @Override
    public boolean isNodeNameEditable() {
        return false;
    }

}
