/*
 * Declares the ContentwizardContent XML type, which adds no fields to the ones inherited from
 * ObjectContent.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentwizardContent")
public class ContentwizardContent
    extends ObjectContent
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
