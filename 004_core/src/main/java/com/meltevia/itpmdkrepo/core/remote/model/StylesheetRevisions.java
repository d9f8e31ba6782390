package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of revisions
 * <p>
 * Java class for StylesheetRevisions complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <complexType name="StylesheetRevisions">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="StylesheetRevision" type="StylesheetRevision" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD	)
@XmlType(name = "StylesheetRevisions", propOrder = {
    "stylesheetRevision"
})
public class StylesheetRevisions
    implements Serializable {

    // Must stay unchanged while the serialized form does, or streams written earlier no longer
    // deserialize.
    private final static long serialVersionUID = 1L;
    // One StylesheetRevision element per entry, in list order; null entries become nil elements
    // because of nillable.
    @XmlElement(name = "StylesheetRevision", nillable = true)
    protected List<StylesheetRevision> stylesheetRevision;

    /**
     * Gets the value of the stylesheetRevision property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stylesheetRevision property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStylesheetRevision().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StylesheetRevision }
     */
    public List<StylesheetRevision> getStylesheetRevision() {
        // Lazy creation means the getter never returns null. The list made here is kept in the
        // field, so items added through it are marshalled, and an empty list writes no elements.
        if (stylesheetRevision == null) {
            stylesheetRevision = new ArrayList<StylesheetRevision>();
        }
        return this.stylesheetRevision;
    }

}
