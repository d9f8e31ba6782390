package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only the File field added here appears in propOrder. The inherited KeyValues and Ok elements are
 * written first, as the base type's content, and File follows them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerJob2", propOrder = {
        "file"
})
public class ServerJob2
        extends ServerJob
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // A byte array binds to base64 text in the XML. The whole payload is held in memory, and a
    // null array is written as a nil File element.
    @XmlElement(name = "File", nillable = true)
    protected byte[] file;

    /**
     * Obtiene el valor de la propiedad file.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getFile() {
        return file;
    }

    /**
     * Define el valor de la propiedad file.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setFile(byte[] value) {
        // The cast has no effect. The caller's array is stored itself, not copied, and getFile
        // returns that same array. Changing it after this call changes what gets marshalled.
        this.file = ((byte[]) value);
    }

}
