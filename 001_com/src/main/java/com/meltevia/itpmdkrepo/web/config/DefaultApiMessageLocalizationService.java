/*
 * Looks up message keys in the JSF resource bundle registered as "apiMsgs" for the current
 * FacesContext. It works only on a thread with an active FacesContext, and
 * ResourceBundle.getString throws MissingResourceException for an unknown key.
 */
package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;

import java.util.Locale;

import javax.faces.context.FacesContext;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("apiMessageLocalizationService")
@Scope("prototype")
public class DefaultApiMessageLocalizationService implements LocalizationService {
    @Override
    public String getLocalizedMessage(String key) {
        return FacesContext.getCurrentInstance().getApplication().getResourceBundle(FacesContext.getCurrentInstance(), "apiMsgs").getString(key);
    }

    /**
     * Returns the locale of the current view root, which the bundle lookup also depends on.
     */
    public Locale getLocale() {
        return FacesContext.getCurrentInstance().getViewRoot().getLocale();
    }
}
