/*
 * Holds a repeated Authorization element for XML binding; JAXB fills the field directly, and other
 * code reaches the entries only through getAuthorization.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Authorizations", propOrder = {
    "authorization"
})
public class Authorizations
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Authorization", nillable = true)
    protected List<Authorization> authorization;

    // Creates the list lazily and hands back the live list, so adding to the result changes what
    // gets written; there is no setter.
    public List<Authorization> getAuthorization() {
        if (authorization == null) {
            authorization = new ArrayList<Authorization>();
        }
        return this.authorization;
    }

}
