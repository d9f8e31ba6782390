/*
 * Wraps a list of Testdata entries for XML exchange. The list has no setter, so callers fill it
 * through the live list that the getter returns.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testdatas", propOrder = {
        "testdata"
})
public class Testdatas
        implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Testdata", nillable = true)
    protected List<Testdata> testdata;


    // Creates an empty ArrayList on the first call when the field is null, so the result is never
    // null. Adding to or removing from the returned list changes this object directly.
    public List<Testdata> getTestdata() {
        if (testdata == null) {
            testdata = new ArrayList<>();
        }
        return this.testdata;
    }

}
