package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>ArrayOfObjectRefClass complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfObjectRefClass", propOrder = {
    "objectRefClass"
})
public class ArrayOfObjectRefClass implements Serializable {

	// Changing this value makes instances serialized under the old value fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	// Null entries in the list are written as nil ObjectRefClass elements rather than dropped; a
	// null or empty list writes no elements at all.
	@XmlElement(name = "ObjectRefClass", nillable = true)
    protected List<ObjectRefClass> objectRefClass;

    /**
     * Gets the value of the objectRefClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectRefClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObjectRefClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ObjectRefClass }
     * 
     * 
     */
    public List<ObjectRefClass> getObjectRefClass() {
        // Field access lets JAXB fill the field directly, so this lazy creation only ensures
        // callers never get null back.
        if (objectRefClass == null) {
            objectRefClass = new ArrayList<ObjectRefClass>();
        }
        return this.objectRefClass;
    }

}
