package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract document with submitted data to be processed in workflows
 * <p>
 * Java class for StaticdocumentRevision complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StaticdocumentRevision">
 *   <complexContent>
 *     <extension base="ObjectRevisionRejectable">
 *       <sequence>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StaticdocumentRevision")
public class StaticdocumentRevision
    extends ObjectRevisionRejectable
    implements Serializable {

    /**
     * Contributes no elements; its content is entirely ObjectRevisionRejectable's, and only the
     * XmlType name distinguishes it in the schema.
     */
    private final static long serialVersionUID = 1L;

}
