package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>UsageInfo complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UsageInfo", propOrder = {
    "usedObjects",
    "usingObjects"
})
public class UsageInfo implements Serializable {

	// Changing this value breaks deserialization of instances stored under the old value.
	private static final long serialVersionUID = 1L;
	
	// Both directions use the same Usages type, so only the element name separates used objects
	// from using objects.
	@XmlElement(name = "UsedObjects", nillable = true)
    protected Usages usedObjects;
    
	// A null value is still written, as a nil UsingObjects element.
	@XmlElement(name = "UsingObjects", nillable = true)
    protected Usages usingObjects;

    /**
     * 获取usedObjects属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Usages }
     *     
     */
    public Usages getUsedObjects() {
        // May return null, so check it before calling getUsageData.
        return usedObjects;
    }

    /**
     * 设置usedObjects属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Usages }
     *     
     */
    public void setUsedObjects(Usages value) {
        this.usedObjects = value;
    }

    /**
     * 获取usingObjects属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Usages }
     *     
     */
    public Usages getUsingObjects() {
        return usingObjects;
    }

    /**
     * 设置usingObjects属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Usages }
     *     
     */
    public void setUsingObjects(Usages value) {
        this.usingObjects = value;
    }

}
