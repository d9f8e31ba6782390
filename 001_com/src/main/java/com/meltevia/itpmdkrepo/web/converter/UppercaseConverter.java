/*
 * Uppercases submitted text before it reaches the model, so "abc" becomes "ABC", using the JVM
 * default locale. Null and empty input pass through unchanged, and rendering just calls toString.
 */
package com.meltevia.itpmdkrepo.web.converter;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("uppercaseConverter")
public class UppercaseConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        if(!Strings.isNullOrEmpty(value)){
            value = value.toUpperCase();
        }
        return value;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        // A null value is rendered as an empty string.
        return value == null ? "" : value.toString();
    }
}
