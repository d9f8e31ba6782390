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
 * Java class for Documenttypes complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documenttypes", propOrder = {
    "documenttype"
})
public class Documenttypes
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Each entry is one Documenttype element with no wrapper. A null entry is written as an
    // xsi:nil element.
    @XmlElement(name = "Documenttype", nillable = true)
    protected List<Documenttype> documenttype;

    /**
     * Gets the value of the documenttype property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the documenttype property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDocumenttype().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Documenttype }
     * 
     * 
     */
    public List<Documenttype> getDocumenttype()
    {
        // The list is created lazily, so the getter never returns null. A null field and an empty
        // list both produce no Documenttype elements.
        if (documenttype == null) {
            documenttype = new ArrayList<Documenttype>();
        }
        return this.documenttype;
    }

}
