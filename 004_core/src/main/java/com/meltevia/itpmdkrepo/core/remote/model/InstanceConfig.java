package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>InstanceConfig complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceConfig", propOrder = {
    "wordToolboxConfig"
})
public class InstanceConfig implements Serializable {

	// Changing this value makes instances serialized under the old value fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	// A null config is still written, as a WordToolboxConfig element marked xsi:nil="true".
	@XmlElement(name = "WordToolboxConfig", nillable = true)
    protected WordToolboxConfig wordToolboxConfig;

    /**
     * 获取wordToolboxConfig属性的值。
     * 
     * @return
     *     possible object is
     *     {@link WordToolboxConfig }
     *     
     */
    public WordToolboxConfig getWordToolboxConfig() {
        // Returns the held instance itself, so edits to it change this object.
        return wordToolboxConfig;
    }

    /**
     * 设置wordToolboxConfig属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link WordToolboxConfig }
     *     
     */
    public void setWordToolboxConfig(WordToolboxConfig value) {
        this.wordToolboxConfig = value;
    }

}
