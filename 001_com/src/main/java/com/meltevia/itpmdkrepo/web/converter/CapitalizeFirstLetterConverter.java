/*
 * Capitalizes the first character of submitted text on its way to the model, so "hello world"
 * becomes "Hello world". The rest of the string is kept, null or empty input passes through
 * unchanged, and rendering just calls toString.
 */
package com.meltevia.itpmdkrepo.web.converter;

import com.google.common.base.Strings;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

@FacesConverter("capitalizeFirstLetterConverter")
public class CapitalizeFirstLetterConverter implements Converter {

    @Override
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {
        if (!Strings.isNullOrEmpty(value)) {
            StringBuilder tempBuffer = new StringBuilder(value);
            tempBuffer.setCharAt(0, Character.toUpperCase(tempBuffer.charAt(0)));
            value = tempBuffer.toString();
        }
        return value;
    }

    @Override
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        // null values are rendered as an empty string.
        return value == null ? "" : value.toString();
    }
}
