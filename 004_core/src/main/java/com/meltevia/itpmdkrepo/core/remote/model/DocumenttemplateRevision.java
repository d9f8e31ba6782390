package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The revision of Documenttemplate object.
 * 
 * <p>
 * Java class for DocumenttemplateRevision complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumenttemplateRevision", propOrder = {
    "generationId",
    "masterTemplateCode",
    "parameters",
    "templateType",
    "title"
})
public class DocumenttemplateRevision
    extends ObjectRevisionRejectable implements Serializable
{

    // The serialVersionUID is fixed, so instances serialized before a field was added still
    // deserialize, with the new field left null. JAXB binds the fields below directly, so it never
    // calls these getters and setters. Elements inherited from ObjectRevisionRejectable are
    // written before these ones.
    private static final long serialVersionUID = 1L;
    // XML element names are capitalized, but propOrder lists the Java field names. Renaming a
    // field without updating propOrder makes JAXBContext creation fail. Because the element is
    // nillable, a null value is written as an element marked xsi:nil instead of being left out.
    @XmlElement(name = "GenerationId", nillable = true)
    protected String generationId;
    @XmlElement(name = "MasterTemplateCode", nillable = true)
    protected ObjectRefClass masterTemplateCode;
    @XmlElement(name = "Parameters", nillable = true)
    protected Parameters parameters;
    @XmlElement(name = "TemplateType", nillable = true)
    protected String templateType;
    @XmlElement(name = "Title", nillable = true)
    protected String title;

    /**
     * Gets the value of the generationId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGenerationId()
    {
        return generationId;
    }

    /**
     * Sets the value of the generationId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setGenerationId(String value)
    {
        this.generationId = value;
    }

    /**
     * Gets the value of the masterTemplateCode property.
     * 
     * @return possible object is {@link ObjectRefClass }
     * 
     */
    public ObjectRefClass getMasterTemplateCode()
    {
        return masterTemplateCode;
    }

    /**
     * Sets the value of the masterTemplateCode property.
     * 
     * @param value allowed object is {@link ObjectRefClass }
     * 
     */
    public void setMasterTemplateCode(ObjectRefClass value)
    {
        this.masterTemplateCode = value;
    }

    /**
     * Gets the value of the parameters property.
     * 
     * @return possible object is {@link Parameters }
     * 
     */
    public Parameters getParameters()
    {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value allowed object is {@link Parameters }
     * 
     */
    public void setParameters(Parameters value)
    {
        this.parameters = value;
    }

    /**
     * Gets the value of the templateType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTemplateType()
    {
        return templateType;
    }

    /**
     * Sets the value of the templateType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTemplateType(String value)
    {
        this.templateType = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTitle(String value)
    {
        this.title = value;
    }

}
