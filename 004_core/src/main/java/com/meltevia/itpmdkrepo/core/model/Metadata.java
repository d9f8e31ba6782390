/*
 * Wraps one metadata object of the remote repository and drives its lifecycle through the shared
 * API client: rename, lock, read and save content, release, submit for acceptance and publication,
 * publish and reject. A cached MetadataRevision, created with a back-reference to this object, is
 * loaded lazily as the in-development revision. Each operation that returns a revision replaces
 * it. Content is read and written as raw bytes with a generation id that a save sends back.
 * interpretMetadataDefinitionXml separately parses definition XML into a MetadataDefinition
 * holding the attribute id, occurrence bounds and the value ids with their texts.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.MetadataRevisions;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Metadata extends RepositoryObject {

	private static final Logger LOG = LoggerFactory.getLogger(Metadata.class);

	/**
	 * Cached current revision; null until getRevision, updateRevision or an operation that returns
	 * a revision sets it.
	 */
	private MetadataRevision revision;

	/**
	 * Result of interpretMetadataDefinitionXml: values maps each value id to its text, and
	 * minSelected or maxSelected stays null when its attribute is absent or not a whole number.
	 */
	public static class MetadataDefinition {

		public String id;
		public String name;
		public Map<String, String> values;
		public Integer minSelected, maxSelected;

	}

	public Metadata(String name) {
		super("", name);
	}

	public Metadata(com.meltevia.itpmdkrepo.core.remote.model.Metadata input) {
		super(input);
	}

	public com.meltevia.itpmdkrepo.core.remote.model.Metadata getRemoteObject() {
		com.meltevia.itpmdkrepo.core.remote.model.Metadata remoteObject = new com.meltevia.itpmdkrepo.core.remote.model.Metadata();
		// Only the common parameters set by setRemoteObjectParams are copied into the new remote
		// object.
		setRemoteObjectParams(remoteObject);
		return remoteObject;
	}

	public static Metadata getById(String metadataId) {
		return new Metadata(getApiClient().getMetadataById(metadataId));
	}

	@Override
	public String getRemoteType() {
		return "metadata";
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setMetadata(getId());
		return objectRefClass;
	}

	@Override
	public String rename(String newName) {
		com.meltevia.itpmdkrepo.core.remote.model.Metadata metadata = new com.meltevia.itpmdkrepo.core.remote.model.Metadata();
		metadata.setName(newName);
		ResultWithWarning result = getApiClient().setMetadataName(getId(), metadata);
		// The name stored locally is the one the server reports back, which may differ from
		// newName.
		setName(result.getMetadata().getName());

		return formatMessage(result.getWarning());
	}

	@Override
	public void release(String unlockDescription) {
		com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision remoteRevision = new com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision();
		remoteRevision.setDescription(unlockDescription);
		// The released revision from the server replaces the cache and the local lock holder is
		// cleared.
		this.revision = new MetadataRevision(getApiClient().releaseMetadata(getId(), remoteRevision), this);
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(String description) {
		com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision remoteRevision = getApiClient().submitObjectForAceptance(
																														  com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision.class, getRemoteType(), getId());
		remoteRevision.setDescription(description);
		// The description is written against the id of the revision the submit returned.
		remoteRevision = getApiClient().setMetadataRevisionDescription(remoteRevision.getId(), remoteRevision);
		revision = new MetadataRevision(remoteRevision, this);
		setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication() {
		Metadata metadata = new Metadata(getApiClient().submitObjectForPublication(com.meltevia.itpmdkrepo.core.remote.model.Metadata.class, getRemoteType(), getId()));

		// Only the cached revision's local status changes; a fresh Metadata built from the
		// server's reply is returned.
		getRevision().setStatus("accepted");
		return metadata;
	}

	@Override
	public AbstractNode publish() {
		Metadata metadata = new Metadata(getApiClient().publishObject(com.meltevia.itpmdkrepo.core.remote.model.Metadata.class, getRemoteType(), getId()));
		getRevision().setStatus("published");
		return metadata;
	}

	@Override
	public AbstractNode reject(String description) {
		return getRevision().reject(description);
	}

	@Override
	public MetadataRevision getRevision() {
		if (revision == null) {
			// Lazy load; later calls return the cache until an operation replaces it.
			updateRevision();
		}
		return revision;
	}

	public void updateRevision() {
		revision = new MetadataRevision(getApiClient().viewMetadata(getId(), "in development", true), this);
		// Besides replacing the cache, this copies the revision's validity onto the object, which
		// is why save reuses it to reload.
		setValid(revision.isValid());
	}

	public ObjectContent lockAndGetContent() {
		com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision myRevision = getApiClient().lockMetadata(getId());
		// Content is read for the revision the lock returned, so the generation id matches the
		// locked revision.
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().getMetadataContent(myRevision.getId());
		revision = new MetadataRevision(myRevision, this);
		// The lock holder comes from the author of the locked revision.
		setLockedBy(myRevision.getAuthor());
		clearActions();

		return new ObjectContent(myRevision.getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(),
								 resultWithGenerationId.getResult().getIsValid());
	}

	public ObjectContent getContent() {
		// Unlike lockAndGetContent, this read leaves the cached revision and lock holder
		// unchanged, and the result carries no validity flag.
		com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision myRevision = getApiClient().viewMetadata(getId(), null, false);
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().getMetadataContent(myRevision.getId());

		return new ObjectContent(myRevision.getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent());
	}

	public ObjectContent getPublishedContent() {
		// Same as getContent but restricted to the published revision.
		com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision myRevision = getApiClient().viewMetadata(getId(), "published", false);
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().getMetadataContent(myRevision.getId());

		return new ObjectContent(myRevision.getId(), resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent());
	}

	public ObjectContent getRevisionContent(String revisionId) {
		if (revisionId == null) {
			// no revision given: use the revision in development
			MetadataRevision myRevision = new MetadataRevision(getApiClient().viewMetadata(getId(), "in development", true), this);
			// The looked-up revision is used only for its id and is not cached.
			revisionId = myRevision.getId();
		}

		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().getMetadataContent(revisionId);

		return new ObjectContent(revisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent());

	}

	public ObjectContent save(ObjectContent content, String metadataRevisionId) {
		com.meltevia.itpmdkrepo.core.remote.model.ObjectContent remoteContent = new com.meltevia.itpmdkrepo.core.remote.model.ObjectContent();
		remoteContent.setContent(content.getBytes());
		// The generation id from the content read earlier goes in the body and is also passed as
		// the save's own argument.
		remoteContent.setGenerationId(content.getGenerationId());
		ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ObjectContent> resultWithGenerationId = getApiClient().saveMetadataContent(metadataRevisionId, remoteContent,
																																				  remoteContent.getGenerationId());
		// reload
		updateRevision();
		// Pending actions are cleared once the reloaded in-development revision and its validity
		// are in place.
		clearActions();

		// The returned content keeps the given revision id with the new generation id and the
		// server's validity for the save.
		return new ObjectContent(metadataRevisionId, resultWithGenerationId.getGenerationId(), resultWithGenerationId.getResult().getContent(), resultWithGenerationId.getResult().getIsValid());
	}

	public void setRevision(MetadataRevision revision) {
		this.revision = revision;
	}

	@Override
	public List<Revision> getRevisions() {
		MetadataRevisions remoteRevisions = getApiClient().getMetadataRevisions(getId());
		List<Revision> revisions = new ArrayList<>();

		// A null reply or a missing list yields an empty list.
		if ((remoteRevisions != null) && (remoteRevisions.getMetadataRevision() != null)) {
			for (com.meltevia.itpmdkrepo.core.remote.model.MetadataRevision remoteRevision : remoteRevisions.getMetadataRevision()) {
				revisions.add(new MetadataRevision(remoteRevision, this));
			}
		}
		return revisions;
	}

	public static MetadataDefinition interpretMetadataDefinitionXml(String xml) {

		MetadataDefinition metadata;

		try {
			// Leading and trailing whitespace is trimmed first, since an XML parser rejects
			// anything placed before the XML declaration.
			xml = xml.trim();
			DocumentBuilder builder;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			// don't allow DOCTYPE
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// With that feature set, input that declares a DOCTYPE fails to parse, so the method
			// logs and returns null.
			builder = factory.newDocumentBuilder();

			// The string is encoded as UTF-8 bytes before parsing.
			org.w3c.dom.Document document = builder.parse(new ByteArrayInputStream(StringUtils.getBytesUtf8(xml)));
			document.getDocumentElement().normalize();
			metadata = new MetadataDefinition();
			NodeList attributeList = document.getElementsByTagName("attribute");
			// Only the first attribute element in the document is read; any later ones are
			// ignored.
			Element attribute = (Element) attributeList.item(0);
			metadata.id = attribute.getAttribute("id");
			try {
				// getAttribute returns an empty string for a missing attribute, which makes
				// parseInt throw; so minOccurs="2" gives 2 while a missing or non-numeric
				// minOccurs gives null.
				metadata.minSelected = Integer.parseInt(attribute.getAttribute("minOccurs"));
			} catch (NumberFormatException e) {
				metadata.minSelected = null;
			}
			try {
				metadata.maxSelected = Integer.parseInt(attribute.getAttribute("maxOccurs"));
			} catch (NumberFormatException e) {
				metadata.maxSelected = null;
			}

			metadata.values = new HashMap<>();
			// All value elements below the attribute are collected in document order, nested ones
			// included.
			NodeList values = attribute.getElementsByTagName("value");
			for (int i = 0; i < values.getLength(); i++) {
				Element value = (Element) values.item(i);
				// A repeated value id keeps the text of its last occurrence, since put overwrites.
				metadata.values.put(value.getAttribute("id"), value.getTextContent());
			}

			return metadata;
		}
		catch (SAXException | IOException | ParserConfigurationException e) {
			// Parse and configuration failures are logged and turn into a null result instead of
			// an exception.
			LOG.warn(e.getMessage(), e);
		}
		return null;
	}

	@Override
	public MetadataRevision getRevisionById(String revisionId) {
		// Builds a revision bound to this object without changing the cached one.
		return new MetadataRevision(getApiClient().getMetadataRevision(revisionId), this);
	}

}
