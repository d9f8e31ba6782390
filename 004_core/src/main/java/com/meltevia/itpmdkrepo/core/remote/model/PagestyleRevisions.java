package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PagestyleRevisions complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagestyleRevisions", propOrder = {"pagestyleRevision",})
public class PagestyleRevisions implements Serializable {

    private static final long serialVersionUID = 1L;
    // The list entries are nillable. A null item is written as an xsi:nil PagestyleRevision
    // element and read back as null, so code iterating the list must allow null entries.
    @XmlElement(name = "PagestyleRevision", nillable = true)
    protected List<PagestyleRevision> pagestyleRevision;

    /**
     * Gets the value of the pagestyleRevision property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the pagestyleRevision property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>getPagestyleRevision().add(newItem);</pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link PagestyleRevision }
     *
     *
     */
    public List<PagestyleRevision> getPagestyleRevision() {
        // Created on first access, so this never returns null, and changes to the returned list
        // become the marshalled content.
        if (pagestyleRevision == null) {
            pagestyleRevision = new ArrayList<PagestyleRevision>();
        }
        return this.pagestyleRevision;
    }

}
