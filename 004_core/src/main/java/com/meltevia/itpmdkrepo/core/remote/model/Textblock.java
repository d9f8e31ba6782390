/*
 * Extends ObjectWithExt with one IsRich flag. That element is not nillable, so a null flag is left
 * out of the XML, while true and false are written out.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Textblock", propOrder = {
        "isRich"
})
public class Textblock
        extends ObjectWithExt
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "IsRich")
    protected Boolean isRich;


    public Boolean getIsRich() {
        return isRich;
    }


    public void setIsRich(Boolean value) {
        this.isRich = value;
    }

}
