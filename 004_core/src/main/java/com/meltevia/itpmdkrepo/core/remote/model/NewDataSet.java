package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "exception"
})
@XmlRootElement(name = "NewDataSet")
public class NewDataSet implements Serializable {

    private static final long serialVersionUID = 1L;
    // This element is not nillable, so a null exception is left out of the NewDataSet output
    // entirely rather than written as nil.
    @XmlElement(name = "Exception")
    protected Exception exception;

    /**
     * Gets the value of the exception property.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Sets the value of the exception property.
     */
    public void setException(Exception value) {
        this.exception = value;
    }

}
