package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SessionData complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionData", propOrder = {
    "language"
})
public class SessionData implements Serializable {
	
	// Changing this value breaks deserialization of instances stored under the old value.
	private static final long serialVersionUID = 1L;

    // Null marshals as a nil Language element, while an empty string writes an ordinary empty
    // element.
    @XmlElement(name = "Language", nillable = true)
    protected String language;

    /**
     * 获取language属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 设置language属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

}
