package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Usages complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Usages", propOrder = {
    "usageData"
})
public class Usages implements Serializable {
	private static final long serialVersionUID = 1L;

	// Each entry becomes a sibling UsageData element with no extra wrapper, and null entries
	// become nil elements.
	@XmlElement(name = "UsageData", nillable = true)
    protected List<UsageData> usageData;

    /**
     * Gets the value of the usageData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the usageData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUsageData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UsageData }
     * 
     * 
     */
    public List<UsageData> getUsageData() {
        // The getter never returns null, even if unmarshalling found no UsageData elements and
        // left the field unset.
        if (usageData == null) {
            usageData = new ArrayList<UsageData>();
        }
        return this.usageData;
    }

}
