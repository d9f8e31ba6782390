/*
 * Gives textblock content its own XML type name, TextblockContent, and adds no fields beyond those
 * inherited from ObjectWithExtContent.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextblockContent")
public class TextblockContent
        extends ObjectWithExtContent
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
