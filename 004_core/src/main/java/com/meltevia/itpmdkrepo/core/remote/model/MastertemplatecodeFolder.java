package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for MastertemplatecodeFolder complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="MastertemplatecodeFolder">
 *   &lt;complexContent>
 *     &lt;extension base="ObjectFolder">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MastertemplatecodeFolder")
public class MastertemplatecodeFolder
        extends ObjectFolder
        implements Serializable {

    /**
     * This class has no fields of its own. Folder content is inherited from ObjectFolder, and the
     * class only binds the MastertemplatecodeFolder type name.
     */
    private final static long serialVersionUID = 1L;

}
