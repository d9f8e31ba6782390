package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>WordToolboxConfig complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WordToolboxConfig", propOrder = {
    "appManifest"
})
public class WordToolboxConfig implements Serializable {

	// Changing this value breaks deserialization of instances stored under the old value.
	private static final long serialVersionUID = 1L;
	
	// Null is written as a nil AppManifest element. Any markup characters in the string are
	// escaped, not embedded as XML.
	@XmlElement(name = "AppManifest", nillable = true)
    protected String appManifest;

    /**
     * 获取appManifest属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppManifest() {
        return appManifest;
    }

    /**
     * 设置appManifest属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppManifest(String value) {
        this.appManifest = value;
    }

}
