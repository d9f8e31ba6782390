/*
 * Defines the Configuration root element, which holds an organization rule and a set of
 * organizations; it is the only type here that can be marshalled or unmarshalled on its own as a
 * document.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "Configuration")
public class Configuration
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Required means the element must appear in the document; it is not nillable, so a null value
    // is simply left out when written.
    @XmlElement(name = "OrganizationRule", required = true)
    protected OrganizationRule organizationRule;
    @XmlElement(name = "Organizations", required = true)
    protected Organizations organizations;

    public OrganizationRule getOrganizationRule() {
        return organizationRule;
    }

    public void setOrganizationRule(OrganizationRule value) {
        this.organizationRule = value;
    }

    public Organizations getOrganizations() {
        return organizations;
    }

    public void setOrganizations(Organizations value) {
        this.organizations = value;
    }

}
