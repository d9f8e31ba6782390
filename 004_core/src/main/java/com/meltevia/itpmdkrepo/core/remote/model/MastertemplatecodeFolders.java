package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MastertemplatecodeFolders complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeFolders", propOrder = {
        "mastertemplatecodeFolder"
})
public class MastertemplatecodeFolders implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets a null entry in the list be written as an element marked xsi:nil instead of
    // being dropped, so the positions of entries survive a round trip.
    @XmlElement(name = "MastertemplatecodeFolder", nillable = true)
    protected List<MastertemplatecodeFolder> mastertemplatecodeFolder;

    /**
     * Gets the value of the mastertemplatecodeFolder property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mastertemplatecodeFolder property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMastertemplatecodeFolder().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MastertemplatecodeFolder }
     */
    public List<MastertemplatecodeFolder> getMastertemplatecodeFolder() {
        // The list is created on first access, so callers never get null, even when the XML held
        // no entries.
        if (mastertemplatecodeFolder == null) {
            mastertemplatecodeFolder = new ArrayList<MastertemplatecodeFolder>();
        }
        return this.mastertemplatecodeFolder;
    }

}
