/*
 * Holds a comparison result as raw bytes plus a result type string, bound to XML by field in the
 * order ResultContent, ResultType.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompareResult", propOrder = {
    "resultContent",
    "resultType"
})
public class CompareResult
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A byte array binds as base64 text in the XML element; nillable, so null is written as a nil
    // element.
    @XmlElement(name = "ResultContent", nillable = true)
    protected byte[] resultContent;
    @XmlElement(name = "ResultType", nillable = true)
    protected String resultType;

    public byte[] getResultContent() {
        return resultContent;
    }

    // Stores the array it is given, and the getter returns that same array, so later changes to it
    // by the caller show up in this object.
    public void setResultContent(byte[] value) {
        this.resultContent = ((byte[]) value);
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String value) {
        this.resultType = value;
    }

}
