package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjectDocumentFileFormats complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjectDocumentFileFormats", propOrder = {"type",})
public class ProjectDocumentFileFormats implements Serializable {

    private static final long serialVersionUID = 1L;
    // Each entry is a Type element. A null entry marshals as xsi:nil and unmarshals back to null.
    @XmlElement(name = "Type", nillable = true)
    protected List<String> type;

    /**
     * Gets the value of the type property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the type property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>getType().add(newItem);</pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getType() {
        // Never returns null, and the list is live. Duplicates are kept as given, since ArrayList
        // imposes no uniqueness.
        if (type == null) {
            type = new ArrayList<String>();
        }
        return this.type;
    }

}
