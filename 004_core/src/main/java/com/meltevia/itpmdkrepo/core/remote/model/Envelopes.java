package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Envelopes complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Envelopes", propOrder = {
    "envelope"
})
public class Envelopes
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Each entry becomes one Envelope element. Null entries are kept as xsi:nil elements.
    @XmlElement(name = "Envelope", nillable = true)
    protected List<Envelope> envelope;

    /**
     * Gets the value of the envelope property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the envelope property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEnvelope().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Envelope }
     * 
     * 
     */
    public List<Envelope> getEnvelope()
    {
        // The list is created on first access, so this getter never returns null. A null field and
        // an empty list both write no Envelope elements.
        if (envelope == null) {
            envelope = new ArrayList<Envelope>();
        }
        return this.envelope;
    }

}
