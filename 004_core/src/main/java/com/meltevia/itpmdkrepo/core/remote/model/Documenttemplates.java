package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Documenttemplates complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documenttemplates", propOrder = {
    "documenttemplate"
})
public class Documenttemplates
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Each entry becomes one Documenttemplate element. Null entries are kept as xsi:nil elements
    // and are not dropped.
    @XmlElement(name = "Documenttemplate", nillable = true)
    protected List<Documenttemplate> documenttemplate;

    /**
     * Gets the value of the documenttemplate property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the documenttemplate property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDocumenttemplate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Documenttemplate }
     * 
     * 
     */
    public List<Documenttemplate> getDocumenttemplate()
    {
        // The list is created on first access, so this getter never returns null. An untouched
        // instance and one with an empty list produce the same XML.
        if (documenttemplate == null) {
            documenttemplate = new ArrayList<Documenttemplate>();
        }
        return this.documenttemplate;
    }

}
