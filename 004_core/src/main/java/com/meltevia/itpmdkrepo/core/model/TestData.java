/*
 * Holds a test data record from the repository as a plain value object rather than a tree node,
 * reaching the server through the shared API client of AbstractNode. The constructor copies the
 * remote record's fields, getRemoteObject rebuilds a record from them, and rename sends that
 * rebuilt record with the new name.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;

import javax.xml.datatype.XMLGregorianCalendar;

public class TestData {

    /**
     * Returns the raw content bytes of the test data with the given id; the generation id in the
     * reply is dropped.
     */
    public static byte[] getTestdataXML(String id) {
        ResultWithGenerationId<TestdataContent> result = AbstractNode.getApiClient().getTestdataContent(id);
        return result.getResult().getContent();
    }

    public TestData(Testdata testdata) {
        this.id = testdata.getId();
        this.deleted = testdata.getIsDeleted();
        this.modifiedDate = testdata.getModifyDate();
        this.name = testdata.getName();
        this.parent = testdata.getParent();
    }

    public Testdata getRemoteObject() {
        Testdata remoteTestData = new Testdata();
        remoteTestData.setId(id);
        remoteTestData.setName(name);
        remoteTestData.setIsDeleted(deleted);
        remoteTestData.setModifyDate(modifiedDate);
        remoteTestData.setParent(parent);
        return remoteTestData;
    }

    public void rename(String name) {
        Testdata testdata = getRemoteObject();
        testdata.setName(name);
        ResultWithWarning result = AbstractNode.getApiClient().renameTestdata(this.id, testdata);
        // Only the local name changes, and it takes the name the server returns rather than the
        // one requested.
        this.name = result.getTestdata().getName();

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String id;
    private boolean deleted;
    private XMLGregorianCalendar modifiedDate;
    private String name;
    private ObjectRefClass parent;
}
