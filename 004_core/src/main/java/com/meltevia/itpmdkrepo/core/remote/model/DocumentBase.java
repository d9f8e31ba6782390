/*
 * Maps the DocumentBase XML type onto a Java object through field-level JAXB binding, adding one
 * optional IsTextDoc flag to what ObjectWithExt already carries.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DocumentBase complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentBase", propOrder = {
    "isTextDoc"
})
@XmlSeeAlso({
    // Listing these subclasses lets a JAXB context built for DocumentBase also bind them where
    // DocumentBase is declared.
    Mastertemplatecode.class,
    Stylesheet.class,
    Pagestyle.class,
    Includedocument.class,
    Documentationdocument.class
})
public class DocumentBase
    extends ObjectWithExt implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	// A Boolean wrapper keeps an absent IsTextDoc element distinguishable, as null, from false.
	@XmlElement(name = "IsTextDoc")
    protected Boolean isTextDoc;

    /**
     * 获取isTextDoc属性的值。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsTextDoc() {
        // Returns null when the element was missing.
        return isTextDoc;
    }

    /**
     * 设置isTextDoc属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsTextDoc(Boolean value) {
        this.isTextDoc = value;
    }

}
