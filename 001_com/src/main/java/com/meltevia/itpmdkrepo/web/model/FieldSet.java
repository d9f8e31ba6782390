/*
 * FieldSet is the editable model of a fieldset revision. It is built from FieldSetContent by
 * wrapping each remote field in a Field, and it keeps the revision id, generation id and decimal
 * separator. toJSON writes the decimal separator, the status flag and every field's values with a
 * streaming writer. updateFromJSON reads JSON back with Gson, but it takes only the field list and
 * the decimal separator.
 */
package com.meltevia.itpmdkrepo.web.model;

import com.meltevia.itpmdkrepo.core.model.FieldSetContent;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Represents the mdk fieldset object.
 */
public class FieldSet implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(FieldSet.class);

    private String revisionId;
    private String generationId;
    private String decimalSeparator;
    private List<Field> fields = new ArrayList<>();
    private boolean isStatus;

    public FieldSet() {}

    public FieldSet(FieldSetContent fieldSetContent) {
        this.setDecimalSeparator(fieldSetContent.getDecimalSeparator());
        this.setGenerationId(fieldSetContent.getGenerationId());
        // The revision id is taken from the content's id.
        this.setRevisionId(fieldSetContent.getId());

        for (com.meltevia.itpmdkrepo.core.remote.model.Field field : fieldSetContent.getContent().getField()) {
            fields.add(new Field(field));
        }
    }

    /**
     * Serializes the decimal separator, the status flag and the fields into JSON.
     *
     * @return the JSON string, or null on a write error
     */
    public String toJSON() {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);

        try {
            out.beginObject();

            out.name("decimalSeparator").value(decimalSeparator);
            // The key is "isStatusFieldSet", while Gson in updateFromJSON maps keys by field name
            // ("isStatus"). The status is not read back in any case.
            out.name("isStatusFieldSet").value(isStatus);

            out.name("fields").beginArray();
            for (Field field : fields) {
                out.beginObject();
                out.name("id").value(field.getId());
                out.name("name").value(field.getName());
                out.name("description").value(field.getDescription());
                out.name("format").value(field.getFormat());
                out.name("hasDefaultValue").value(field.isHasDefaultValue());
                out.name("defaultValue").value(field.getDefaultValue());
                out.endObject();
            }
            out.endArray();
            out.endObject();
            out.close();

            return sw.toString();
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);

            return null;
        }
    }

    /**
     * Gson fills Field objects directly through their fields, bypassing setHasDefaultValue, so a
     * parsed default value is kept. Keys missing from the JSON leave the defaults from the no-arg
     * constructors. Revision id, generation id and status of this object are left unchanged.
     */
    public void updateFromJSON(String json) {
        FieldSet f = new Gson().fromJson(json, FieldSet.class);

        fields = f.getFields();

        this.setDecimalSeparator(f.getDecimalSeparator());
    }

    public List<Field> getFields() {
        // Returns an immutable snapshot, so callers cannot change the internal list. Guava's
        // copyOf throws if the list holds a null element.
        return ImmutableList.copyOf(fields);
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public String getGenerationId() {
        return generationId;
    }

    public void setGenerationId(String generationId) {
        this.generationId = generationId;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public boolean getIsStatus() { return isStatus; }

    public void setIsStatus(boolean isStatusFieldSet) { this.isStatus = isStatusFieldSet; }
}
