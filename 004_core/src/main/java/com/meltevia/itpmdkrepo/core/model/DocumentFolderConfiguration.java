package com.meltevia.itpmdkrepo.core.model;

/**
 * Configuration of master template code, include and documentation folders: name and description.
 */
public class DocumentFolderConfiguration extends NodeConfiguration {
}
