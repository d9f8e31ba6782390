package com.meltevia.itpmdkrepo.core.model;

/**
 * Configuration of a document: name and description.
 */
public class DocumentConfiguration extends NodeConfiguration {
}
