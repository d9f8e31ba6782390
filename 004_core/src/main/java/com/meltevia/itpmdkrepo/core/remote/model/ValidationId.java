package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidationId complex type: a validation id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationId")
public class ValidationId implements Serializable {

    private static final long serialVersionUID = 1L;

}
