/*
 * Field is the editable field model that sits between the remote field objects and the web layer.
 * It can be filled from a remote field, copied with the copy constructor, or deep-copied through
 * serialization. getRemote turns it back into a remote field. That remote field is attached to a
 * fieldset revision as its parent, and its local placeholder ids are swapped for "0". Calling
 * setHasDefaultValue always clears the default value, so when both are set the flag has to be set
 * first.
 */
package com.meltevia.itpmdkrepo.web.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.web.dictionary.FieldFormats;
import com.google.common.base.Strings;

import java.io.Serializable;

import org.apache.commons.lang3.SerializationUtils;

/**
 *
 * Represents the mdk field object.
 *
 * [Notes]
 * Parent in the local model represents fieldset objects.
 */
public class Field implements Serializable {
    /**
     * Matches a single dot or comma, either of which may act as the decimal separator.
     */
    public static final String DECIMAL_SEPARATOR_REGEX = "[\\.,]";

    private String id;
    private String name = "";
    private String description = "";
    private Integer format = 0;
    private boolean hasDefaultValue = false;
    private String defaultValue = "";

    public Field() {}

    @Override
    public Field clone() {
        // Deep copy made by serializing and deserializing, so every field must stay Serializable
        // or this fails at runtime.
        return SerializationUtils.clone(this);
    }

    /**
     * Copies each value by reference, which is harmless for these immutable String, Integer and
     * boolean values.
     */
    public Field(Field field) {
        this.id = field.id;
        this.name = field.name;
        this.description = field.description;
        this.format = field.format;
        this.hasDefaultValue = field.hasDefaultValue;
        this.defaultValue = field.defaultValue;
    }

    public Field(com.meltevia.itpmdkrepo.core.remote.model.Field field) {
        this.setName(field.getName());
        this.setDescription(field.getDescription());
        // Must run before setDefaultValue below, because setHasDefaultValue resets the default
        // value to "". In the other order the copied default would be lost.
        this.setHasDefaultValue(field.getHasDefaultValue());
        this.setFormat(field.getFormat());
        this.setDefaultValue(field.getDefaultValue());
        this.setDescription(field.getDescription());
        this.setId(field.getId());
    }

    public com.meltevia.itpmdkrepo.core.remote.model.Field getRemote(String fieldSetRevisionId) {
        com.meltevia.itpmdkrepo.core.remote.model.Field remoteField = new com.meltevia.itpmdkrepo.core.remote.model.Field();
        remoteField.setName(this.getName());
        remoteField.setHasDefaultValue(this.isHasDefaultValue());
        remoteField.setFormat(this.getFormat());
        remoteField.setDefaultValue(this.getDefaultValue());
        remoteField.setDescription(this.getDescription());
        // Null, empty or "temp"-prefixed ids are sent as "0". For example, "temp3" becomes "0",
        // while "42" stays "42".
        remoteField.setId(Strings.isNullOrEmpty(this.getId()) || this.getId().startsWith("temp") ? "0" : this.getId());

        ObjectRefClass ref = new ObjectRefClass();
        ref.setFieldsetRevision(fieldSetRevisionId);
        remoteField.setParent(ref);

        return remoteField;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isHasDefaultValue() {
        return hasDefaultValue;
    }

    /**
     * Callers that set both values must call this first and setDefaultValue afterwards.
     */
    public void setHasDefaultValue(boolean hasDefaultValue) {
        this.hasDefaultValue = hasDefaultValue;
        //reset default value
        this.defaultValue = "";
    }

    public boolean isHasDefaultAmountValue() {
        // True only when a default is enabled and the format code equals FieldFormats.AMOUNT.
        return hasDefaultValue && (format == FieldFormats.AMOUNT);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getFormat() {
        return format;
    }

    public String getFormatLabel() {
        return FieldFormats.getFormatLabelForId(format);
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    @Override
    public String toString() {
        return "Field [name=" + name + "]";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
