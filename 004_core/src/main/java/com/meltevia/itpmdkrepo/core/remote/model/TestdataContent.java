/*
 * Gives test data content its own XML type name, TestdataContent, while adding no fields, so its
 * whole shape comes from ObjectContent.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TestdataContent")
public class TestdataContent
        extends ObjectContent
        implements Serializable {

    private final static long serialVersionUID = 1L;

}
