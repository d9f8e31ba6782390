/*
 * Represents a data backbone on the repository server, covering acceptance, publication,
 * rejection, revision history and the test data attached to its current revision. getRevision
 * caches the in-development revision on first use, and getTestDatas caches the test data of
 * whatever revision getRevision returns. getRevisionContent and getRevisionFieldsets choose a
 * revision by minimal status and decode the server's bytes as UTF-8 text.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneContent;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevision;
import com.meltevia.itpmdkrepo.core.remote.model.DatabackboneRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;
import com.meltevia.itpmdkrepo.core.remote.model.Testdatas;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.StringUtils;

public class DataBackbone extends RepositoryObject {
	/**
	 * Every backbone built from server data takes this fixed name, whatever name the server sent.
	 */
	private static final String DATA_BACKBONE = "Data Backbone";

	/**
	 * If null, no interaction has occured with remote server to determine
	 * the current revision.
	 */
	private DataBackboneRevision revision;

	private List<TestData> testDatas;

	public DataBackbone(String name) {
		super("", name);
	}
	
	public DataBackbone(Databackbone input) {
		super(input);
		setName(DATA_BACKBONE);
	}

	@Override
	public String getRemoteType() {
		return "databackbone";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setDatabackbone(getId());

		return objectRefClass;
	}

	/**
	 * Submits, then stores the description in a second call, caching that reply; the lock holder
	 * is left as it was.
	 */
	@Override
	public void submitForAcceptance(String description) {
		DatabackboneRevision remoteRevision =
				getApiClient().submitObjectForAceptance(
						DatabackboneRevision.class, getRemoteType(), getId());
		remoteRevision.setDescription(description);

		remoteRevision =
				getApiClient().setDataBackboneRevisionDescription(
						remoteRevision.getId(), remoteRevision);

		revision = new DataBackboneRevision(remoteRevision);
	}

	/**
	 * Returns a new backbone from the reply, renamed to the fixed label by its constructor, and
	 * marks the cached revision accepted afterwards.
	 */
	@Override
	public AbstractNode submitForPublication() {
		DataBackbone dbb = new DataBackbone(getApiClient().submitObjectForPublication(
						Databackbone.class, getRemoteType(), getId()));
		getRevision().setStatus("accepted");
		return dbb;
	}

	@Override
	public AbstractNode publish() {
		DataBackbone dbb = new DataBackbone(getApiClient().publishObject(
						Databackbone.class, getRemoteType(), getId()));
		getRevision().setStatus("published");
		return dbb;
	}

	@Override
	public AbstractNode reject(String description) {
		// Reject latest revision
		return getRevision().reject(description);
	}

	/**
	 * The lazy lookup uses the three-argument getDataBackboneRevision with status "in
	 * development"; the result stays cached.
	 */
	@Override
	public Revision getRevision() {
		if (revision == null) {
			revision = new DataBackboneRevision(getApiClient().getDataBackboneRevision(getId(), "in development", true));
		}
		return revision;
	}
	
	/**
	 * The revision is chosen by minimal status, its content result is cast to DatabackboneContent,
	 * and the bytes are decoded as UTF-8.
	 */
	public String getRevisionContent(String status) {
		DatabackboneRevision rev = getApiClient().getDataBackboneRevisionWithMinimalStatus(getId(), status);
		DatabackboneContent content = (DatabackboneContent) getApiClient()
				.getDataBackboneContentByRevisionId(rev.getId()).getResult();
		return StringUtils.newStringUtf8(content.getContent());
	}
	
	/**
	 * Same revision choice, but returns that revision's fieldsets XML decoded as UTF-8.
	 */
	public String getRevisionFieldsets(String status) {
		DatabackboneRevision rev = getApiClient().getDataBackboneRevisionWithMinimalStatus(getId(), status);
		DataXml content = getApiClient().getFieldsXmlByDataBackboneRevision(rev.getId());
		return StringUtils.newStringUtf8(content.getContent());
	}

	/**
	 * Always fetched from the server; a null reply or list gives an empty list.
	 */
	@Override
	public List<Revision> getRevisions() {
		DatabackboneRevisions remoteRevisions = getApiClient().getDataBackboneRevisionsByDataBackbone(getId());
		List<Revision> revisions = new ArrayList<Revision>();

		if (remoteRevisions != null && remoteRevisions.getDatabackboneRevision() != null) {
			for (DatabackboneRevision remoteRevision : remoteRevisions.getDatabackboneRevision()) {
				revisions.add(new DataBackboneRevision(remoteRevision));
			}
        }

		return revisions;
	}

	/**
	 * Built once per instance from the current revision's test data; later calls, including
	 * getTestData, reuse this list.
	 */
	public List<TestData> getTestDatas() {
		if (testDatas == null) {
			DataBackboneRevision dbbrev = (DataBackboneRevision) getRevision();
			Testdatas receivedtestdatas =
					getApiClient().getTestDatasForDataBackboneRevision(dbbrev.getId());
			List<Testdata> testdatalist = receivedtestdatas.getTestdata();

			testDatas = new ArrayList<TestData>();
			for (Testdata testdata : testdatalist) {
				testDatas.add(new TestData(testdata));
			}
		}
		return testDatas;
	}

	/**
	 * Uploads only the bytes to the current revision and wraps the server's reply; the cached list
	 * is not changed here.
	 */
	public TestData addTestData(ObjectContent testdataContent) {
		DataBackboneRevision dbbrev = (DataBackboneRevision) getRevision();

		TestdataContent remoteObject = new TestdataContent();
		remoteObject.setContent(testdataContent.getBytes());

		return new TestData(getApiClient().setTestDataForDataBackboneRevision(dbbrev.getId(),
				remoteObject));
	}

	/**
	 * Scans the cached list in order and returns the first id match, or null when none matches.
	 */
	public TestData getTestData(String id) {
		for (TestData testData : getTestDatas()) {
			if (testData.getId().equals(id)) {
				return testData;
			}
		}
		return null;
	}

	/**
	 * The server call needs both the test data id and the current revision id.
	 */
	public void removeTestData(String testDataId) {
		getApiClient().removeTestData(testDataId, getRevision().getId());
	}

	@Override
	public DataBackboneRevision getRevisionById(String revisionId) {
		return	new DataBackboneRevision(
					getApiClient().getDataBackboneRevision(revisionId));
	}
}
