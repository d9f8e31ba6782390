/*
 * Represents a repository view and drives its lifecycle on the server through the shared API
 * client: rename, lock, save, release, submit for acceptance, publish, reject and duplicate. One
 * cached ViewRevision is loaded lazily as the in-development revision. It is replaced after the
 * calls that change it, and later lifecycle steps act on whatever revision was last cached.
 * Content moves as ViewContent objects carrying a revision id and a generation id. The ViewService
 * converts the stored bytes to and from a ViewContentWrapper. Editing runs in this order:
 * lockAndGetContent, then save with the returned content, then release.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.ResultWithGenerationId;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContentWrapper;
import com.meltevia.itpmdkrepo.core.remote.model.ViewRevisions;
import com.meltevia.itpmdkrepo.core.services.ViewService;

import java.util.ArrayList;
import java.util.List;

public class View extends RepositoryObject {

	/**
	 * Null until first needed. getRevision fills it with the in-development revision; lock,
	 * release, acceptance and save replace it.
	 */
	private ViewRevision revision;

    public View(String name) {
        // Builds a view with an empty id and the given name, without any server call.
        super("", name);
    }

	public View(com.meltevia.itpmdkrepo.core.remote.model.View input) {
		super(input);
	}

	@Override
	public String getRemoteType() {
		return "view";
	}

	public static View getById(String viewId) {
		return new View(getApiClient().getViewById(viewId));
	}

	@Override
	public ObjectRefClass getObjectRefClass() {
		ObjectRefClass objectRefClass = new ObjectRefClass();
		objectRefClass.setView(getId());
		return objectRefClass;
	}

	@Override
	public String rename(String newName) {
		com.meltevia.itpmdkrepo.core.remote.model.View view=new com.meltevia.itpmdkrepo.core.remote.model.View();
		view.setName(newName);
		ResultWithWarning result = getApiClient().setViewName(getId(), view);
		// The local name is taken from the server's answer, not from newName, so any change the
		// server makes is kept. The warning is returned formatted.
		setName(result.getView().getName());
		return formatMessage(result.getWarning());
	}

	@Override
	public void release(String description) {
		com.meltevia.itpmdkrepo.core.remote.model.ViewRevision viewRevision=new com.meltevia.itpmdkrepo.core.remote.model.ViewRevision();
		viewRevision.setDescription(description);
		// The released revision replaces the cache, and the lock is cleared locally by setting an
		// empty lockedBy.
		revision = new ViewRevision(getApiClient().releaseView(getId(), viewRevision));
		setLockedBy("");
	}

	@Override
	public void submitForAcceptance(String description) {
        com.meltevia.itpmdkrepo.core.remote.model.ViewRevision remoteRevision = getApiClient()
				.submitObjectForAceptance(com.meltevia.itpmdkrepo.core.remote.model.ViewRevision.class, getRemoteType(), getId());
        // The description is set in a second call because that call is keyed by the id of the
        // revision the submission returned.
        remoteRevision.setDescription(description);
        remoteRevision = getApiClient().setViewRevisionDescription(remoteRevision.getId(), remoteRevision);
        revision = new ViewRevision(remoteRevision);
        setLockedBy("");
	}

	@Override
	public AbstractNode submitForPublication() {
		View view = new View(getApiClient()
				.submitObjectForPublication(com.meltevia.itpmdkrepo.core.remote.model.View.class, getRemoteType(), getId()));
		// Only the cached revision's status changes, and getRevision may fetch that revision
		// first. The returned View is a new object built from the server's answer.
		getRevision().setStatus("accepted");
		return view;
	}

	@Override
	public AbstractNode publish() {
		View view = new View(getApiClient()
				.publishObject(com.meltevia.itpmdkrepo.core.remote.model.View.class, getRemoteType(), getId()));
		// Same pattern as submitForPublication, but marks the cached revision "published".
		getRevision().setStatus("published");
		return view;
	}

	@Override
	public AbstractNode reject(String description) {
		// Delegates to the revision, loading it first if it is not cached.
		return getRevision().reject(description);
	}

	@Override
	public Revision getRevision() {
		if (revision == null) {
			updateRevision();
		}
		return revision;
	}

	public void updateRevision() {
		// Always asks for the "in development" revision and overwrites whatever was cached.
		revision = new ViewRevision(getApiClient().viewView(getId(), "in development", true));
	}

	public void setRevision(ViewRevision revision) {
		this.revision = revision;
	}

	@Override
	public List<Revision> getRevisions() {
		ViewRevisions remoteRevisions = getApiClient().getViewRevisionsByView(getId());

		List<Revision> revisions = new ArrayList<Revision>();

		// The null checks make the method return an empty list when the server sends nothing.
		if (remoteRevisions != null && remoteRevisions.getViewRevision() != null) {
			for (com.meltevia.itpmdkrepo.core.remote.model.ViewRevision remoteRevision : remoteRevisions.getViewRevision()) {
				revisions.add(new ViewRevision(remoteRevision));
			}
		}
		return revisions;
	}

    public ViewContent lockAndGetContent(final ViewService viewService) {
        // Locking returns the revision to edit. It becomes the cached revision, and its author
        // becomes the lock holder.
        com.meltevia.itpmdkrepo.core.remote.model.ViewRevision myRevision = getApiClient().lockView(getId());
        revision = new ViewRevision(myRevision);
        setLockedBy(myRevision.getAuthor());

        clearActions();

        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ViewContent> resultWithGenerationId = getApiClient().getViewContent(myRevision.getId());
        // The generation id returned here must be passed back unchanged to save.
        return new ViewContent(revision.getId(), resultWithGenerationId.getGenerationId(),
                viewService.getViewContentWrapperFromBytes(resultWithGenerationId.getResult().getContent()));
    }

    public ViewContent getContent(final ViewService viewService) {
        // Reads without locking and leaves the cached revision untouched. The null status and
        // false flag differ from the in-development lookup.
        com.meltevia.itpmdkrepo.core.remote.model.ViewRevision myRevision = getApiClient().viewView(getId(), null, false);
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ViewContent> resultWithGenerationId = getApiClient().getViewContent(myRevision.getId());
        return new ViewContent(myRevision.getId(), resultWithGenerationId.getGenerationId(),
                viewService.getViewContentWrapperFromBytes(resultWithGenerationId.getResult().getContent()));
    }

    public ViewContent getRevisionContent(final ViewService viewService, String revisionId) {
        // A null revision id means the in-development revision. It is fetched here but not cached.
        if(revisionId == null){
            ViewRevision myRevision = new ViewRevision(getApiClient().viewView(getId(), "in development", true));
            revisionId = myRevision.getId();
        }

        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ViewContent> content = getApiClient().getViewContent(revisionId);
        return new ViewContent(revisionId,
                content.getGenerationId(),
                viewService.getViewContentWrapperFromBytes(content.getResult().getContent()));
    }

    public ViewContent save(ViewService viewService, ViewContent content) {
        com.meltevia.itpmdkrepo.core.remote.model.ViewContent remoteContent=new com.meltevia.itpmdkrepo.core.remote.model.ViewContent();
        // The generation id goes both in the body and as a call argument. The server answers with
        // a new one, so later saves must use the ViewContent this method returns, not the one
        // passed in.
        remoteContent.setGenerationId(content.getGenerationId());

        ViewContentWrapper viewContentWrapper=content.getContent();
        byte[] bytes = viewService.getViewContentWrapperBytes(viewContentWrapper);

        remoteContent.setContent(bytes);
        ResultWithGenerationId<com.meltevia.itpmdkrepo.core.remote.model.ViewContent> resultWithGenerationId = getApiClient().saveViewContent(content.getId(), remoteContent, content.getGenerationId());
        // Refreshes the cached revision after the save.
        updateRevision();
        return new ViewContent(content.getId(), resultWithGenerationId.getGenerationId(), viewService.getViewContentWrapperFromBytes(resultWithGenerationId.getResult().getContent()));
    }

	@Override
	public ViewRevision getRevisionById(String revisionId) {
		return new ViewRevision(getApiClient().getViewRevision(revisionId));
	}

    @Override
    public void duplicate() {
        // The copy is added under this view's parent so the tree shows it without a reload;
        // getParent must not be null.
        View duplicate = new View(getApiClient().duplicateView(getId()));
        getParent().addChild(duplicate);
    }
}
