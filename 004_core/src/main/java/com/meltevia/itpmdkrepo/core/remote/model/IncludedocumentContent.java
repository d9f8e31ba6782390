package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for IncludedocumentContent complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="IncludedocumentContent">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectWithExtContent">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IncludedocumentContent")
public class IncludedocumentContent
        extends ObjectWithExtContent
        implements Serializable {

    /**
     * An empty subclass of ObjectWithExtContent; the IncludedocumentContent type name is all it
     * adds to the binding. Changing the serial id breaks reading older serialized instances.
     */
    private final static long serialVersionUID = 1L;

}
