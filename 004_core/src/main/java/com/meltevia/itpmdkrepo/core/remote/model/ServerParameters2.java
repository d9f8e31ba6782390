package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class has the twelve fields of ServerParameters plus Asynchronous and File, but it does not
 * extend ServerParameters. A change to the shared fields in one class is not seen by the other,
 * and a ServerParameters instance cannot be passed where this type is expected. Sorting propOrder
 * by field name puts asynchronous and file before host.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerParameters2", propOrder = {
        "asynchronous",
        "file",
        "host",
        "parameter1",
        "parameter2",
        "parameter3",
        "parameter4",
        "parameter5",
        "parameter6",
        "parameter7",
        "parameter8",
        "parameter9",
        "port",
        "service"
})
public class ServerParameters2
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // Asynchronous is the only element here without nillable. A null value is left out of the XML
    // instead of being written as nil.
    @XmlElement(name = "Asynchronous")
    protected Boolean asynchronous;
    // File is written as base64 text and held wholly in memory. A null array is written as a nil
    // File element.
    @XmlElement(name = "File", nillable = true)
    protected byte[] file;
    @XmlElement(name = "Host", nillable = true)
    protected String host;
    // Parameter1 through Parameter9 are untyped string slots. This class gives them no meaning and
    // does not check them.
    @XmlElement(name = "Parameter1", nillable = true)
    protected String parameter1;
    @XmlElement(name = "Parameter2", nillable = true)
    protected String parameter2;
    @XmlElement(name = "Parameter3", nillable = true)
    protected String parameter3;
    @XmlElement(name = "Parameter4", nillable = true)
    protected String parameter4;
    @XmlElement(name = "Parameter5", nillable = true)
    protected String parameter5;
    @XmlElement(name = "Parameter6", nillable = true)
    protected String parameter6;
    @XmlElement(name = "Parameter7", nillable = true)
    protected String parameter7;
    @XmlElement(name = "Parameter8", nillable = true)
    protected String parameter8;
    @XmlElement(name = "Parameter9", nillable = true)
    protected String parameter9;
    // Port is held as text with no parsing or range check.
    @XmlElement(name = "Port", nillable = true)
    protected String port;
    @XmlElement(name = "Service", nillable = true)
    protected String service;

    /**
     * Obtiene el valor de la propiedad asynchronous.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean getAsynchronous() {
        // This returns null when Asynchronous was absent, and unboxing that null throws
        // NullPointerException.
        return asynchronous;
    }

    /**
     * Define el valor de la propiedad asynchronous.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setAsynchronous(Boolean value) {
        this.asynchronous = value;
    }

    /**
     * Obtiene el valor de la propiedad file.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getFile() {
        // This returns the stored array itself, so changes made through it change this object's
        // content.
        return file;
    }

    /**
     * Define el valor de la propiedad file.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setFile(byte[] value) {
        // The cast has no effect. The caller's array is kept, not copied, so changing it after
        // this call changes what gets marshalled.
        this.file = ((byte[]) value);
    }

    /**
     * Obtiene el valor de la propiedad host.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHost() {
        // This returns null when Host was absent or nil, and the same holds for the other string
        // getters.
        return host;
    }

    /**
     * Define el valor de la propiedad host.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHost(String value) {
        this.host = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter1() {
        return parameter1;
    }

    /**
     * Define el valor de la propiedad parameter1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter1(String value) {
        this.parameter1 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter2() {
        return parameter2;
    }

    /**
     * Define el valor de la propiedad parameter2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter2(String value) {
        this.parameter2 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter3() {
        return parameter3;
    }

    /**
     * Define el valor de la propiedad parameter3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter3(String value) {
        this.parameter3 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter4() {
        return parameter4;
    }

    /**
     * Define el valor de la propiedad parameter4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter4(String value) {
        this.parameter4 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter5() {
        return parameter5;
    }

    /**
     * Define el valor de la propiedad parameter5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter5(String value) {
        this.parameter5 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter6() {
        return parameter6;
    }

    /**
     * Define el valor de la propiedad parameter6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter6(String value) {
        this.parameter6 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter7() {
        return parameter7;
    }

    /**
     * Define el valor de la propiedad parameter7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter7(String value) {
        this.parameter7 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter8() {
        return parameter8;
    }

    /**
     * Define el valor de la propiedad parameter8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter8(String value) {
        this.parameter8 = value;
    }

    /**
     * Obtiene el valor de la propiedad parameter9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParameter9() {
        return parameter9;
    }

    /**
     * Define el valor de la propiedad parameter9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParameter9(String value) {
        this.parameter9 = value;
    }

    /**
     * Obtiene el valor de la propiedad port.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPort() {
        return port;
    }

    /**
     * Define el valor de la propiedad port.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPort(String value) {
        this.port = value;
    }

    /**
     * Obtiene el valor de la propiedad service.
     *
     * @return possible object is
     * {@link String }
     */
    public String getService() {
        return service;
    }

    /**
     * Define el valor de la propiedad service.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setService(String value) {
        this.service = value;
    }

}
