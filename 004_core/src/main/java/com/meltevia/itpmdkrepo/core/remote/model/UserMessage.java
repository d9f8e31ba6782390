package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/** 
 * Represents an user message.
 *        
 *                   
 * <p>Java class for UserMessage complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UserMessage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Details" type="Message" minOccurs="0" nillable="true"/>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="Msg" type="Message" minOccurs="0" nillable="true"/>
 *         &lt;element name="Severity" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserMessage", propOrder = {
    "details",
    "id",
    "msg",
    "severity"
})
public class UserMessage
    implements Serializable
{

    // Changing serialVersionUID makes instances serialized under the old value unreadable.
    private final static long serialVersionUID = 1L;
    // Elements are written in propOrder sequence (Details, Id, Msg, Severity), matching the
    // schema. A renamed field must be renamed in propOrder too. An absent Details element and an
    // xsi:nil one both leave this field null.
    @XmlElement(name = "Details", nillable = true)
    protected Message details;
    // Id is an xs:unsignedInt, so it is held as Long: values up to 4294967295 do not fit in an
    // Integer. Null means the element was absent.
    @XmlElement(name = "Id")
    @XmlSchemaType(name = "unsignedInt")
    protected Long id;
    @XmlElement(name = "Msg", nillable = true)
    protected Message msg;
    // Severity is also unsignedInt and held as Long for the same range. It is null when the
    // element is omitted, so unboxing it needs a null check.
    @XmlElement(name = "Severity")
    @XmlSchemaType(name = "unsignedInt")
    protected Long severity;

    /**
     * Gets the value of the details property.
     * 
     * @return
     *     possible object is
     *     {@link Message }
     *     
     */
    public Message getDetails() {
        return details;
    }

    /**
     * Sets the value of the details property.
     * 
     * @param value
     *     allowed object is
     *     {@link Message }
     *     
     */
    public void setDetails(Message value) {
        this.details = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the msg property.
     * 
     * @return
     *     possible object is
     *     {@link Message }
     *     
     */
    public Message getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     * 
     * @param value
     *     allowed object is
     *     {@link Message }
     *     
     */
    public void setMsg(Message value) {
        this.msg = value;
    }

    /**
     * Gets the value of the severity property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSeverity() {
        return severity;
    }

    /**
     * Sets the value of the severity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSeverity(Long value) {
        this.severity = value;
    }

}
