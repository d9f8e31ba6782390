package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MastertemplatecodeRevisions complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeRevisions", propOrder = {
        "mastertemplatecodeRevision"
})
public class MastertemplatecodeRevisions implements Serializable {

    private static final long serialVersionUID = 1L;
    // nillable lets null entries be written as elements marked xsi:nil, so they keep their
    // positions instead of being dropped.
    @XmlElement(name = "MastertemplatecodeRevision", nillable = true)
    protected List<MastertemplatecodeRevision> mastertemplatecodeRevision;

    /**
     * Gets the value of the mastertemplatecodeRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mastertemplatecodeRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMastertemplatecodeRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MastertemplatecodeRevision }
     */
    public List<MastertemplatecodeRevision> getMastertemplatecodeRevision() {
        // The list is created lazily, so the getter never returns null. The returned list is live,
        // and changes to it land in this object.
        if (mastertemplatecodeRevision == null) {
            mastertemplatecodeRevision = new ArrayList<MastertemplatecodeRevision>();
        }
        return this.mastertemplatecodeRevision;
    }

}
