/*
 * Declares the Brandfolder XML type, which adds no fields of its own to those inherited from
 * ObjectFolder.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Brandfolder")
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context that knows Brandfolder also bind Brandfolder2,
    // which is then written with an xsi:type marker.
    Brandfolder2 .class
})
public class Brandfolder
    extends ObjectFolder
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
