/*
 * Base model for object revisions. The constructor converts a remote revision into local fields
 * and turns its status strings into five boolean flags; those flags drive the is* checks, the
 * lowest and highest status, and the comma-joined status text. Status strings are matched
 * case-insensitively against the STATUS_* constants, and unknown or blank ones are ignored.
 * setStatus and reject overwrite the flags so that one status remains. Subclasses supply the
 * remote class and type that reject sends to the server.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevision;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRevisionRejectable;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is base class for remote revision classes. Provides information of the
 * properties and status information of the revision
 *
 */
public abstract class Revision extends AbstractNode {

    static Logger LOG = LoggerFactory.getLogger(Revision.class);

    /**
     * Draft is carried as the text "concept"; determineStatuses compares these constants ignoring
     * case.
     */
    public static final String STATUS_DRAFT = "concept";
    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_PUBLISHED = "published";
    public static final String STATUS_REJECTED = "rejected";
    public static final String STATUS_IN_DEVELOPMENT = "in development";

    /**
     * Null when the server sends no modify date.
     */
    private Date lastChanged;
    private String createdBy;

    /**
     * Not assigned in this class; getObjectReferenceId maps null to an empty string.
     */
    protected String objectReferenceId;
    /**
     * Any non-empty text counts as having errors.
     */
    private String errors;
	private String warning;
	/**
	 * Filled from rejectable remote revisions, or by reject.
	 */
	private String rejectionReason;
	private String rejectedBy;	

    /**
     * Representation of the revision statuses.
     * If a has*Status variable is false,
     *  the revision does not have that status
     *
     */
    private boolean hasInDevelopmentStatus = false;
    private boolean hasDraftStatus = false;
    private boolean hasAcceptedStatus = false;
    private boolean hasPublishedStatus = false;
    private boolean hasRejectedStatus = false;

    public Revision() {
        super();
    }

    /**
     * Local revision with an empty id and every status flag false.
     */
    public Revision(String name) {
        super("", name);
    }

    public Revision(ObjectRevision input) {
        super(input.getId(), input.getRevisionName());

		// A missing status list becomes empty, and null or blank entries are dropped before
		// parsing; e.g. ["Published", " ", null] sets only the published flag.
		Collection<String> statuses=Collections2.filter(
				input.getStatuses() != null? input.getStatuses().getStatus() : Collections.<String>emptyList(),
				new Predicate<String>(){
					@Override
					public boolean apply(String input) {
						return input != null && !input.trim().isEmpty();
					}
				});
        determineStatuses(statuses);
        // The remote date is converted to a Date using the UTC time zone.
        lastChanged = input.getModifyDate() != null ? input.getModifyDate()
                .toGregorianCalendar(TimeZone.getTimeZone("UTC"),
                        Locale.ENGLISH, null).getTime() : null;
        createdBy = input.getAuthor();

        setDescription(input.getDescription());
        // Missing flags default to false instead of failing when unboxed.
        setDeleted(input.getIsDeleted() != null ? input.getIsDeleted() : false);
        setValid(input.getIsValid() != null ? input.getIsValid() : false);
        setOutdated(input.getIsOutdated() != null ? input.getIsOutdated() : false);
        
        // Rejection details come only from rejectable remote types; for others they stay null.
        if (input instanceof ObjectRevisionRejectable) {
        	final ObjectRevisionRejectable rejectableRevision = (ObjectRevisionRejectable) input;
    		setRejectionReason(rejectableRevision.getRejectionReason());
    		setRejectedBy(rejectableRevision.getRejectingUserName());
        }
        
        errors = input.getErrors();
		setDisplayFlags(input.getDisplayFlags());
	}

	/**
	 * Sends the rejection through the subclass's remote class and type, then leaves rejected as
	 * the only status and copies the rejecting user and reason from the server reply rather than
	 * from the argument.
	 */
	@Override
	public AbstractNode reject(String rejectionReason) {
		final ObjectRevisionRejectable rev = (ObjectRevisionRejectable)getApiClient().rejectRevision(getRemoteClass(), getRemoteType(), this.getId(), rejectionReason);
		setStatus(STATUS_REJECTED);
		setRejectedBy(rev.getRejectingUserName());
		setRejectionReason(rev.getRejectionReason());		
		return (this);
	}
	
	public abstract Class<? extends ObjectRevision> getRemoteClass();
	@Override
	public abstract String getRemoteType();
	

    /**
     * It concatenates known statuses into one string separated by comma
     *
     * @return String of combined statuses
     */
    private String formatStatus() {
        // Fixed order, e.g. draft and published flags give "concept, published".
        return Joiner.on(", ").skipNulls().join(
                isInDevelopment() ? STATUS_IN_DEVELOPMENT : null,
                isDraft() ? STATUS_DRAFT : null,
                isAccepted() ? STATUS_ACCEPTED : null,
                isPublished() ? STATUS_PUBLISHED : null,
                isRejected() ? STATUS_REJECTED : null
        );
    }

    /**
     * It concatenates localized known statuses into one string separated by comma
     *
     * @return String of combined statuses
     */
    private String formatLocalizedStatus() {
        // The "current" label appears only for a draft that is not also accepted, published or
        // rejected; e.g. draft plus accepted shows only the accepted label.
        return Joiner.on(", ").skipNulls().join(
        		isInDevelopment() ? getLocalizedMessage("status_development_lwr") : null,
                isDraft() && !isAccepted() & !isPublished() & !isRejected() ? getLocalizedMessage("status_current_lwr") : null,
                isAccepted() ? getLocalizedMessage("status_accepted_lwr") : null,
                isPublished() ? getLocalizedMessage("status_published_lwr") : null,
                isRejected() ? getLocalizedMessage("status_rejected_lwr") : null
        );
    }

    /**
     * All flags are reset first so repeated calls do not accumulate; the else-if chain lets each
     * string set at most one flag.
     */
    private void determineStatuses(Collection<String> statuses) {
        hasInDevelopmentStatus = false;
        hasDraftStatus = false;
        hasAcceptedStatus = false;
        hasPublishedStatus = false;
        hasRejectedStatus = false;

        for (String stat : statuses) {
            if (stat.equalsIgnoreCase(Revision.STATUS_IN_DEVELOPMENT)) {
                hasInDevelopmentStatus = true;
            } else if (stat.equalsIgnoreCase(Revision.STATUS_DRAFT)) {
                hasDraftStatus = true;
            } else if (stat.equalsIgnoreCase(Revision.STATUS_ACCEPTED)) {
                hasAcceptedStatus = true;
            } else if (stat.equalsIgnoreCase(Revision.STATUS_PUBLISHED)) {
                hasPublishedStatus = true;
            } else if (stat.equalsIgnoreCase(Revision.STATUS_REJECTED)) {
                hasRejectedStatus = true;
            }
            // else unknown state
        }
    }

    /**
     * Replaces rather than adds: after setStatus("accepted") only the accepted flag is set, even
     * on a revision that was published; an unknown string leaves all flags false.
     */
    public void setStatus(String statuses) {
        determineStatuses(Collections.singletonList(statuses));
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return Arrays.asList("status", "lastChanged", "createdBy", "description");
    }

    @Override
    public String getType() {
        return "item";
    }

    @Override
    protected NodesTypesOrder getOrderingGroup() {
        return NodesTypesOrder.NONE;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    /**
     * Checks the earliest stage first and ignores rejected; e.g. draft plus published gives
     * "concept", and no flags give "".
     */
    @Override
    public String getLowestStatus() {
        if (hasInDevelopmentStatus) return STATUS_IN_DEVELOPMENT;
        if (hasDraftStatus) return STATUS_DRAFT;
        if (hasAcceptedStatus) return STATUS_ACCEPTED;
        if (hasPublishedStatus) return STATUS_PUBLISHED;

        return "";
    }

    /**
     * Rejected outranks every other status; e.g. published plus rejected gives "rejected".
     */
    public String getHighestStatus() {
        if (hasRejectedStatus) return STATUS_REJECTED;
        if (hasPublishedStatus) return STATUS_PUBLISHED;
        if (hasAcceptedStatus) return STATUS_ACCEPTED;
        if (hasDraftStatus) return STATUS_DRAFT;
        if (hasInDevelopmentStatus) return STATUS_IN_DEVELOPMENT;

        return "";
    }

    @Override
    public String getStatusLocalized() {
        return formatLocalizedStatus();
    }

    public boolean isInDevelopment() {
        return hasInDevelopmentStatus;
    }

    public boolean isDraft() {
        return hasDraftStatus;
    }

    public boolean isAccepted() {
        return hasAcceptedStatus;
    }

    public boolean isPublished() {
        return hasPublishedStatus;
    }

    public boolean isRejected() {
        return hasRejectedStatus;
    }

    @Override
    public String getErrors() {
        return errors;
    }

    /**
     * Null and empty both count as no errors.
     */
    public boolean getHasErrors() {
        return !Strings.isNullOrEmpty(errors);
    }

    @Override
    public void setErrors(final String errors) {
        this.errors = errors;
    }

    public String getWarning() {
		return warning;
	}

	public boolean getHasWarning() {
        return !Strings.isNullOrEmpty(warning);
    }

	public final void setWarning(String warning) {
		this.warning = warning;
	}

	public final void setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public final void setRejectedBy(String rejectedBy) {
		this.rejectedBy = rejectedBy;
	}

	public String getRejectedBy() {
		return rejectedBy;
	}

    /**
     * Message parameters are the rejecting user first, then the reason.
     */
    public String getRejectionReasonLocalized() {
        return getLocalizedMessageWithParams("objectBrowser_objectIsRejected", rejectedBy, rejectionReason);
    }

    @Override
    public Date getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(Date lastChanged) {
        this.lastChanged = lastChanged;
    }

    @Override
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getObjectReferenceId() {
        if (objectReferenceId == null) {
            return "";
        }
        return objectReferenceId;
    }

}
