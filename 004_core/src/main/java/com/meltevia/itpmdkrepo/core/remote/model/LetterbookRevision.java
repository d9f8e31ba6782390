package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for LetterbookRevision complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="LetterbookRevision">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectRevisionRejectable">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LetterbookRevision")
public class LetterbookRevision
        extends ObjectRevisionRejectable
        implements Serializable {

    /**
     * Everything is inherited from ObjectRevisionRejectable; the class exists to bind the
     * LetterbookRevision schema type. Keep the id at 1L.
     */
    private final static long serialVersionUID = 1L;

}
