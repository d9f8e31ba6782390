package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>UsageData complex type 的 Java 类。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UsageData", propOrder = {
    "name",
    "object",
    "path",
    "pathRefs",
    "project"
})
public class UsageData implements Serializable {

	// Changing this value breaks deserialization of instances stored under the old value.
	private static final long serialVersionUID = 1L;

    // Elements are written in propOrder sequence: Name, Object, Path, PathRefs, Project. Renaming
    // a field without updating propOrder makes JAXBContext creation fail.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    
    // Object and Project share the ObjectRefClass type and are told apart only by element name.
    @XmlElement(name = "Object", nillable = true)
    protected ObjectRefClass object;
    
    @XmlElement(name = "Path", nillable = true)
    protected String path;
    
    // Null gives a nil PathRefs element, and a wrapper with an empty list gives an empty PathRefs
    // element. A wrapper holding two refs gives PathRefs with two ObjectRefClass children.
    @XmlElement(name = "PathRefs", nillable = true)
    protected ArrayOfObjectRefClass pathRefs;
    
    @XmlElement(name = "Project", nillable = true)
    protected ObjectRefClass project;

    /**
     * 获取name属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * 设置name属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * 获取object属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getObject() {
        return object;
    }

    /**
     * 设置object属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setObject(ObjectRefClass value) {
        this.object = value;
    }

    /**
     * 获取path属性的值。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * 设置path属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * 获取pathRefs属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfObjectRefClass }
     *     
     */
    public ArrayOfObjectRefClass getPathRefs() {
        // May return null, because nothing is created lazily here, unlike the list getter inside
        // the wrapper.
        return pathRefs;
    }

    /**
     * 设置pathRefs属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfObjectRefClass }
     *     
     */
    public void setPathRefs(ArrayOfObjectRefClass value) {
        this.pathRefs = value;
    }

    /**
     * 获取project属性的值。
     * 
     * @return
     *     possible object is
     *     {@link ObjectRefClass }
     *     
     */
    public ObjectRefClass getProject() {
        return project;
    }

    /**
     * 设置project属性的值。
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectRefClass }
     *     
     */
    public void setProject(ObjectRefClass value) {
        this.project = value;
    }

}
