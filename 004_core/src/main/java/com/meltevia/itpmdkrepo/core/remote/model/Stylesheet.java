package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stylesheet used in itp modeling kit. This can be a PDM xslt or an attdef with its definitions
 * <p>
 * Java class for Stylesheet complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="Stylesheet">
 *   <complexContent>
 *     <extension base="Mastertemplatecode">
 *       <sequence>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stylesheet")
public class Stylesheet
    extends Mastertemplatecode
    implements Serializable {

    /**
     * Declares no fields; its XML content is inherited whole from Mastertemplatecode, and only the
     * XmlType name Stylesheet binds it to its schema type.
     */
    private final static long serialVersionUID = 1L;

}
