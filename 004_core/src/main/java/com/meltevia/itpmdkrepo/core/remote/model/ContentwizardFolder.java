/*
 * Declares the ContentwizardFolder XML type, which adds no fields to the ones inherited from
 * ObjectFolder.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentwizardFolder")
public class ContentwizardFolder
    extends ObjectFolder
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
