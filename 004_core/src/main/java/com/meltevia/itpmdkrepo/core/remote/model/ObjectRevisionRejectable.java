package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectRevisionRejectable complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectRevisionRejectable", propOrder = {"isRejected", "rejectingUser", "rejectingUserName", "rejectionReason",})
@XmlSeeAlso({DocumenttemplateRevision.class, LetterbookRevision.class, ViewRevision.class, MastertemplatecodeRevision.class, DatabackboneRevision.class, StylesheetRevision.class, FormRevision.class, QuickdocumentRevision.class, ContentwizardRevision.class, ResourceRevision.class, LibraryRevision.class, DocumenttypeRevision.class, EnvelopeRevision.class, PagestyleRevision.class, StaticdocumentRevision.class, IncludedocumentRevision.class, MetadataRevision.class, TextblockRevision.class, FieldsetRevision.class, CorporatebrandRevision.class, DocumentationdocumentRevision.class, CultureRevision.class,})
public class ObjectRevisionRejectable extends ObjectRevision implements Serializable {

    // The @XmlSeeAlso list is what lets a JAXB context built on this base type recognise those
    // revision subclasses by xsi:type; a new subclass left off the list is not recognised there.
    // Changing serialVersionUID stops earlier serialized instances from deserializing.
    private static final long serialVersionUID = 1L;
    // Unlike the other three fields, this one is not nillable. A null value leaves IsRejected out
    // entirely rather than writing xsi:nil, and null stays distinct from false.
    @XmlElement(name = "IsRejected")
    protected Boolean isRejected;
    // Nillable, so null is written as an element with xsi:nil="true" rather than omitted. With
    // field access, JAXB reads these fields directly and the getters and setters play no part in
    // binding.
    @XmlElement(name = "RejectingUser", nillable = true)
    protected ObjectRefClass rejectingUser;
    @XmlElement(name = "RejectingUserName", nillable = true)
    protected String rejectingUserName;
    // propOrder names these fields, so renaming one means renaming it there as well.
    @XmlElement(name = "RejectionReason", nillable = true)
    protected String rejectionReason;

    /**
     * Gets the value of the isRejected property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean getIsRejected() {
        // Returns null when IsRejected was absent, so callers must check for null before unboxing.
        return isRejected;
    }

    /**
     * Sets the value of the isRejected property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsRejected(Boolean value) {
        this.isRejected = value;
    }

    /**
     * Gets the value of the rejectingUser property.
     *
     * @return possible object is {@link ObjectRefClass }
     *
     */
    public ObjectRefClass getRejectingUser() {
        return rejectingUser;
    }

    /**
     * Sets the value of the rejectingUser property.
     *
     * @param value allowed object is {@link ObjectRefClass }
     *
     */
    public void setRejectingUser(ObjectRefClass value) {
        this.rejectingUser = value;
    }

    /**
     * Gets the value of the rejectingUserName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRejectingUserName() {
        return rejectingUserName;
    }

    /**
     * Sets the value of the rejectingUserName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRejectingUserName(String value) {
        this.rejectingUserName = value;
    }

    /**
     * Gets the value of the rejectionReason property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRejectionReason() {
        return rejectionReason;
    }

    /**
     * Sets the value of the rejectionReason property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRejectionReason(String value) {
        this.rejectionReason = value;
    }

}
