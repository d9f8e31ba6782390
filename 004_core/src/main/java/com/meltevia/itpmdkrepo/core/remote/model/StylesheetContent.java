package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Objects with further info
 * <p>
 * Java class for StylesheetContent complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StylesheetContent">
 *   <complexContent>
 *     <extension base="ObjectWithExtContent">
 *       <sequence>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StylesheetContent")
public class StylesheetContent
    extends ObjectWithExtContent
    implements Serializable {

    /**
     * No own elements; content comes entirely from ObjectWithExtContent, while the XmlType name
     * binds this class to the StylesheetContent schema type.
     */
    private final static long serialVersionUID = 1L;

}
