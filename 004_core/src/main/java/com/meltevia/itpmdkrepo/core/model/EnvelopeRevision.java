/*
 * Holds one revision of an envelope, with a back-reference to the owning Envelope and the
 * missing-BOM JSON taken from the remote revision when it is built.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;

public class EnvelopeRevision extends Revision {
	private Envelope envelope;
	/**
	 * Read once in the constructor and may be null; getOutdatedReasonJson turns null into an empty
	 * string.
	 */
	private final String missingBomJson;
	/**
	 * Not filled from the remote revision; it holds only what setOutdatedMessage stores.
	 */
	private String outdatedMessage;

	public EnvelopeRevision(final com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision revision, final Envelope envelope) {
		super(revision);
		this.envelope = envelope;
		missingBomJson = revision.getMissingBom();
	}

	@Override
	public String getRemoteType() {
		return "enveloperevision";
	}

	@Override
	public Class<? extends ObjectRevision> getRemoteClass() {
		return com.meltevia.itpmdkrepo.core.remote.model.EnvelopeRevision.class;
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setEnvelopeRevision(getId());
		return objectRefClass;
	}

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(final Envelope envelope) {
		this.envelope = envelope;
	}

	public String getOutdatedReasonJson() {
		// Returns "" instead of null, so callers can use the result without a null check.
		if (missingBomJson == null) {
			return "";
		}
		return missingBomJson;

	}

	/**
	 * @return the outdatedMessage
	 */
	public String getOutdatedMessage() {
		return outdatedMessage;
	}

	/**
	 * @param outdatedMessage the outdatedMessage to set
	 */
	public void setOutdatedMessage(final String outdatedMessage) {
		this.outdatedMessage = outdatedMessage;
	}
}
