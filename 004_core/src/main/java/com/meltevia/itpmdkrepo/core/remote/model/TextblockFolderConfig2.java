/*
 * Carries the same DatabackboneNode element as TextblockFolderConfig plus a Metadata byte array.
 * The two classes share no base class, so a change to one does not reach the other. Both elements
 * are nillable and are written in the order DatabackboneNode, then Metadata.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextblockFolderConfig2", propOrder = {
        "databackboneNode",
        "metadata"
})
public class TextblockFolderConfig2
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "DatabackboneNode", nillable = true)
    protected String databackboneNode;
    @XmlElement(name = "Metadata", nillable = true)
    protected byte[] metadata;


    public String getDatabackboneNode() {
        return databackboneNode;
    }


    public void setDatabackboneNode(String value) {
        this.databackboneNode = value;
    }


    public byte[] getMetadata() {
        return metadata;
    }


    // Stores the caller's array reference without copying it. JAXB writes the bytes as base64
    // text, or as a nil element when the field is null.
    public void setMetadata(byte[] value) {
        this.metadata = ((byte[]) value);
    }

}
