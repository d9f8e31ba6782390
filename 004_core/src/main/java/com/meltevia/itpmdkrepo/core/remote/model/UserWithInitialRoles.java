package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Holds an user entity and its initial role names.
 *        
 *                   
 * <p>Java class for UserWithInitialRoles complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UserWithInitialRoles">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RoleNames" type="RoleNames" minOccurs="0" nillable="true"/>
 *         &lt;element name="User" type="User" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserWithInitialRoles", propOrder = {
    "roleNames",
    "user"
})
public class UserWithInitialRoles
    implements Serializable
{

    // Changing serialVersionUID breaks reading previously serialized instances.
    private final static long serialVersionUID = 1L;
    // RoleNames is written before User, per propOrder. Both are optional and nillable, so each
    // getter can return null independently. Having a User does not guarantee RoleNames is present.
    @XmlElement(name = "RoleNames", nillable = true)
    protected RoleNames roleNames;
    @XmlElement(name = "User", nillable = true)
    protected User user;

    /**
     * Gets the value of the roleNames property.
     * 
     * @return
     *     possible object is
     *     {@link RoleNames }
     *     
     */
    public RoleNames getRoleNames() {
        return roleNames;
    }

    /**
     * Sets the value of the roleNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoleNames }
     *     
     */
    public void setRoleNames(RoleNames value) {
        this.roleNames = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link User }
     *     
     */
    public User getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link User }
     *     
     */
    public void setUser(User value) {
        this.user = value;
    }

}
