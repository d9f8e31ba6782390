package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for LibraryContent complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="LibraryContent">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectWithExtContent">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibraryContent")
public class LibraryContent
        extends ObjectWithExtContent
        implements Serializable {

    /**
     * This class adds nothing to ObjectWithExtContent; only the LibraryContent schema type name
     * differs. Keep the serial id fixed.
     */
    private final static long serialVersionUID = 1L;

}
