package com.meltevia.itpmdkrepo.web.util;

import javax.faces.context.FacesContext;

/**
 * Gives classes in this package access to FacesContext.setCurrentInstance.
 */
abstract class FacesContextWrapper extends FacesContext {
    /**
     * FacesContext.setCurrentInstance is protected, so only subclasses can reach it. This exposes
     * it to the rest of the package.
     */
    protected static void setCurrentInstance(FacesContext facesContext) {
        FacesContext.setCurrentInstance(facesContext);
    }
}
