package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A letterbook is a virtual folder object for letters. Letters can be added to a Letterbook for easy
 * review and assessment as a group of correspondences.
 * <p>
 * <p>
 * <p>
 * Java class for Letterbook complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Letterbook">
 *   &lt;complexContent>
 *     &lt;extension base="Object">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Letterbook")
public class Letterbook
        extends Object
        implements Serializable {

    /**
     * Per the schema fragment, the base is the model's Object type, not java.lang.Object. A class
     * of that name in this package takes precedence over the java.lang one.
     */
    private final static long serialVersionUID = 1L;

}
