package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The Folder objects include a collection of subfolders and a collection of Include documents.
 * <p>
 * <p>
 * <p>
 * Java class for Includefolder complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Includefolder">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectFolder">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Includefolder")
public class Includefolder
        extends ObjectFolder
        implements Serializable {

    /**
     * Folder structure comes entirely from ObjectFolder; this class only gives it the
     * Includefolder type name. Keep the serial id fixed.
     */
    private final static long serialVersionUID = 1L;

}
