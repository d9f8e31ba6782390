/*
 * Holds one document template parameter as name, type and value strings, plus a default value.
 * DocumentTemplateRevision fills the default with the value received from the server. Only name,
 * value and type are copied into remote Parameter objects, by DocumentTemplate.create and
 * DocumentTemplateRevision.getRemoteObject. The is checks classify the type string without regard
 * to case.
 */
package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

public class DocumentTemplateParameter implements Serializable {

    public DocumentTemplateParameter() {
    }

    public DocumentTemplateParameter(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    private String name;
    private String value;
    private String type;
    private String defaultValue;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    /**
     * Both name and type must match exactly, with case-sensitive equals. Both fields must be
     * non-null, or a NullPointerException is thrown.
     */
    public boolean isValueOf(MasterTemplateCodeParameter masterTemplateParameter) {
        return name.equals(masterTemplateParameter.getName()) && type.equals(masterTemplateParameter.getType());
    }

    /**
     * Either "text" or "string" counts as a string type, so "Text" gives true. A null type throws
     * NullPointerException here and in every other type check.
     */
    public boolean isString() {
        return type.equalsIgnoreCase("text") || type.equalsIgnoreCase("string");
    }

    public boolean isNumber() {
        return type.equalsIgnoreCase("number");
    }

    /**
     * Either "bool" or "boolean" is accepted; for example, "BOOLEAN" gives true.
     */
    public boolean isTypeBoolean() {
        return type.equalsIgnoreCase("bool") || type.equalsIgnoreCase("boolean");
    }

    public boolean isDate() {
        return type.equalsIgnoreCase("date");
    }

    public boolean isTextBlock() {
        return type.equalsIgnoreCase("textblock");
    }

    public boolean isForm() {
        return type.equalsIgnoreCase("form");
    }

    public boolean isContentWizard() {
        return type.equalsIgnoreCase("contentwizard");
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        defaultValue = value;
    }
}
