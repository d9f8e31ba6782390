/*
 * Names an XML type, TextblockFolder, that adds nothing to ObjectFolder, so textblock folders
 * carry exactly the inherited fields.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextblockFolder")
public class TextblockFolder
        extends ObjectFolder
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
