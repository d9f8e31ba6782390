package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract document with submitted data to be processed in workflows
 * <p>
 * Java class for Staticdocument complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Staticdocument">
 *   <complexContent>
 *     <extension base="ObjectWithExt">
 *       <sequence>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Staticdocument")
public class Staticdocument
    extends ObjectWithExt
    implements Serializable {

    /**
     * Adds no elements of its own; all content comes from ObjectWithExt, and the XmlType name must
     * stay Staticdocument to match the schema type.
     */
    private final static long serialVersionUID = 1L;

}
