package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A Include Document object is a text resource, allowing arbitrary content. It can be used to
 * include:
 * Text (Plain, HTML, RTF)
 * Documents of any type (MS Office, PDF etc.)
 * Plots from PlotWorX
 * Models from ProMIS
 * <p>
 * <p>
 * <p>
 * Java class for Includedocument complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Includedocument">
 *   &lt;complexContent>
 *     &lt;extension base="Mastertemplatecode">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Includedocument")
public class Includedocument
        extends Mastertemplatecode
        implements Serializable {

    /**
     * This class adds no fields; IsTextDoc and the rest come from Mastertemplatecode. That class
     * lists this one in XmlSeeAlso, so the JAXB context can bind it as a subtype.
     */
    private final static long serialVersionUID = 1L;

}
