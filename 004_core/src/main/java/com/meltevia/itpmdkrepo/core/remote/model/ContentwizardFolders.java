/*
 * Holds a repeated ContentwizardFolder element for XML binding; JAXB sets the field directly, and
 * other code reaches the entries only through getContentwizardFolder.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentwizardFolders", propOrder = {
    "contentwizardFolder"
})
public class ContentwizardFolders
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ContentwizardFolder", nillable = true)
    protected List<ContentwizardFolder> contentwizardFolder;

    // Creates an empty list on first call and returns that same live list, so callers add entries
    // to it because there is no setter.
    public List<ContentwizardFolder> getContentwizardFolder() {
        if (contentwizardFolder == null) {
            contentwizardFolder = new ArrayList<ContentwizardFolder>();
        }
        return this.contentwizardFolder;
    }

}
