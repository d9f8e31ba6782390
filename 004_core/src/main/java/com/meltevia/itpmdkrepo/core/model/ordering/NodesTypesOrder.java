package com.meltevia.itpmdkrepo.core.model.ordering;

/**
 * Describes an order of nodes types in which these types should be displayed on UI.
 */
public enum NodesTypesOrder {

    /**
     * No defined order.
     */
    NONE,

    /**
     * Predefined folders.
     */
    PREDEFINED_FOLDER,

    /**
     * Folders.
     */
    FOLDER,

    /**
     * Repository objects.
     */
    REPOSITORYOBJECT
}
