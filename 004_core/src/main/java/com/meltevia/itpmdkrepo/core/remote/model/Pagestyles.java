package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Pagestyles complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pagestyles", propOrder = {"pagestyle",})
public class Pagestyles implements Serializable {

    private static final long serialVersionUID = 1L;
    // A null Pagestyle in the list marshals as an xsi:nil element and comes back as a null entry.
    @XmlElement(name = "Pagestyle", nillable = true)
    protected List<Pagestyle> pagestyle;

    /**
     * Gets the value of the pagestyle property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the pagestyle property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>getPagestyle().add(newItem);</pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Pagestyle }
     *
     *
     */
    public List<Pagestyle> getPagestyle() {
        // Lazy creation means the getter never returns null. A list nobody added to marshals with
        // no Pagestyle elements.
        if (pagestyle == null) {
            pagestyle = new ArrayList<Pagestyle>();
        }
        return this.pagestyle;
    }

}
