/*
 * Holds the parameters for one test run as a plain data object that JAXB binds to XML through its
 * fields, so the getters and setters serve only Java callers. Each element is nillable, so a null
 * field is written as an explicit nil element rather than left out. The elements are emitted in
 * the propOrder sequence. That sequence must name each bound field exactly, or creating the JAXB
 * context fails.
 */
package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly, so any logic added to a getter or
 * setter would not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TestParametersV4", propOrder = {
        "content",
        "extras",
        "host",
        "keys",
        "port",
        "resultFileFormat",
        "testDataRevisionId"
})
public class TestParametersV4
        implements Serializable {

    // A fixed serialVersionUID keeps Java-serialized instances readable after changes that do not
    // alter the field layout.
    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Content", nillable = true)
    protected byte[] content;
    @XmlElement(name = "Extras", nillable = true)
    protected String extras;
    @XmlElement(name = "Host", nillable = true)
    protected String host;
    @XmlElement(name = "Keys", nillable = true)
    protected String keys;
    // Port is held as a string, so nothing here checks that it is numeric or within a port range.
    @XmlElement(name = "Port", nillable = true)
    protected String port;
    @XmlElement(name = "ResultFileFormat", nillable = true)
    protected String resultFileFormat;
    @XmlElement(name = "TestDataRevisionId", nillable = true)
    protected String testDataRevisionId;

    public byte[] getContent() {
        return content;
    }

    // The array reference is stored as given, not copied, so later changes to the caller's array
    // show through getContent. In the XML the bytes travel as base64 text.
    public void setContent(byte[] value) {
        this.content = ((byte[]) value);
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String value) {
        this.extras = value;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String value) {
        this.host = value;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String value) {
        this.keys = value;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String value) {
        this.port = value;
    }

    public String getResultFileFormat() {
        return resultFileFormat;
    }

    public void setResultFileFormat(String value) {
        this.resultFileFormat = value;
    }

    public String getTestDataRevisionId() {
        return testDataRevisionId;
    }

    public void setTestDataRevisionId(String value) {
        this.testDataRevisionId = value;
    }

}
