package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImpactObject complex type: one entry of an impact list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImpactObject")
public class ImpactObject implements Serializable {

    private static final long serialVersionUID = 1L;

}
