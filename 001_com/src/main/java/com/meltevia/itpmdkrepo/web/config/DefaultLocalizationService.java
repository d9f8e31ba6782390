/*
 * Looks up message keys in the JSF resource bundle registered as "msgs". Like the "apiMsgs"
 * service, it needs an active FacesContext on the calling thread and throws on an unknown key.
 */
package com.meltevia.itpmdkrepo.web.config;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;

import java.util.Locale;

import javax.faces.context.FacesContext;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("localizationService")
@Scope("prototype")
public class DefaultLocalizationService implements LocalizationService {
    @Override
    public String getLocalizedMessage(String key) {
        return FacesContext.getCurrentInstance().getApplication().getResourceBundle(FacesContext.getCurrentInstance(), "msgs").getString(key);
    }

    public Locale getLocale() {
        return FacesContext.getCurrentInstance().getViewRoot().getLocale();
    }
}
