package com.meltevia.itpmdkrepo.core.remote.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectConfig complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectConfig", propOrder = {
        "general",
        "project",
        "styleDocument",
        "testModel"
})
public class ObjectConfig implements Serializable {

    // Fixed at 1, so serialized instances stay readable only while the field layout stays
    // compatible.
    private static final long serialVersionUID = 1L;
    // Each tab is nillable, so a null tab is written as an element marked xsi:nil rather than
    // omitted. Here project holds a ProjectTab, unlike the String project field on Object.
    @XmlElement(name = "General", nillable = true)
    protected GeneralTab general;
    @XmlElement(name = "Project", nillable = true)
    protected ProjectTab project;
    @XmlElement(name = "StyleDocument", nillable = true)
    protected StyleDocumentTab styleDocument;
    @XmlElement(name = "TestModel", nillable = true)
    protected TestModelTab testModel;

    /**
     * Gets the value of the general property.
     */
    public GeneralTab getGeneral() {
        return general;
    }

    /**
     * Sets the value of the general property.
     */
    public void setGeneral(GeneralTab value) {
        this.general = value;
    }

    /**
     * Gets the value of the project property.
     */
    public ProjectTab getProject() {
        return project;
    }

    /**
     * Sets the value of the project property.
     */
    public void setProject(ProjectTab value) {
        this.project = value;
    }

    /**
     * Gets the value of the styleDocument property.
     */
    public StyleDocumentTab getStyleDocument() {
        return styleDocument;
    }

    /**
     * Sets the value of the styleDocument property.
     */
    public void setStyleDocument(StyleDocumentTab value) {
        this.styleDocument = value;
    }

    /**
     * Gets the value of the testModel property.
     */
    public TestModelTab getTestModel() {
        return testModel;
    }

    /**
     * Sets the value of the testModel property.
     */
    public void setTestModel(TestModelTab value) {
        this.testModel = value;
    }

}
