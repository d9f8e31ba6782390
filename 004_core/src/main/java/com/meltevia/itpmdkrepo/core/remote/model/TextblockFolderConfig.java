/*
 * Carries a textblock folder configuration that consists of one DatabackboneNode string, bound to
 * XML by field access.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextblockFolderConfig", propOrder = {
        "databackboneNode"
})
public class TextblockFolderConfig
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // The element is nillable, so a null value still appears in the output as an explicit nil
    // element instead of being omitted.
    @XmlElement(name = "DatabackboneNode", nillable = true)
    protected String databackboneNode;


    public String getDatabackboneNode() {
        return databackboneNode;
    }


    public void setDatabackboneNode(String value) {
        this.databackboneNode = value;
    }

}
