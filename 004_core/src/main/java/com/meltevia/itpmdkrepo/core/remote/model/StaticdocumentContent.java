package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Objects with further info
 * <p>
 * Java class for StaticdocumentContent complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StaticdocumentContent">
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
@XmlType(name = "StaticdocumentContent")
public class StaticdocumentContent
    extends ObjectWithExtContent
    implements Serializable {

    /**
     * Declares no fields, so its XML content is exactly that of ObjectWithExtContent; the XmlType
     * name ties it to the StaticdocumentContent schema type.
     */
    private final static long serialVersionUID = 1L;

}
