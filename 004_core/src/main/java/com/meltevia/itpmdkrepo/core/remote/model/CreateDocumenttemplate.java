/*
 * JAXB binding read by field access: the three fields map to the elements Content, Description and
 * Name, written in that propOrder, and each may be nil. Content holds the nested revision object.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CreateDocumenttemplate complex type: the body that creates a document template with its first revision.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDocumenttemplate", propOrder = {
        "content",
        "description",
        "name"
})
public class CreateDocumenttemplate implements Serializable {

    private static final long serialVersionUID = 1L;
    // Marshalled as a nested element of type DocumenttemplateRevision under Content.
    @XmlElement(name = "Content", nillable = true)
    protected DocumenttemplateRevision content;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    @XmlElement(name = "Name", nillable = true)
    protected String name;

    public DocumenttemplateRevision getContent() {
        return content;
    }

    // Holds the given revision object as passed, without a copy.
    public void setContent(DocumenttemplateRevision value) {
        this.content = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
