package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for LetterbookContent complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="LetterbookContent">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectContent">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LetterbookContent")
public class LetterbookContent
        extends ObjectContent
        implements Serializable {

    /**
     * This class has no fields of its own. Content comes from ObjectContent, and only the
     * LetterbookContent type name distinguishes it.
     */
    private final static long serialVersionUID = 1L;

}
