/*
 * Declares the Contentwizard XML type, which declares no fields of its own and takes its content
 * from the Object type it extends.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contentwizard")
public class Contentwizard
    extends Object
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
