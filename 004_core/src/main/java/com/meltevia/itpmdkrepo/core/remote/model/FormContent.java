/*
 * Maps FormContent as an ObjectContent subtype that adds no fields; the isQForm flag sits on Form,
 * not here.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for FormContent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormContent")
public class FormContent
    extends ObjectContent implements Serializable
{

    /**
     * Changing it breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;

}
