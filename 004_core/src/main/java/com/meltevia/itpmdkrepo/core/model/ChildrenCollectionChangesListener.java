package com.meltevia.itpmdkrepo.core.model;

import java.io.Serializable;

/**
 * Interface for listeners that handle changes within children collection of {@link AbstractNode}.
 *
 * @param <T> the type of children.
 */
public interface ChildrenCollectionChangesListener<T> extends Serializable {

	void childAdded(T child);

	void childRemoved(T child);

	/**
	 * Called when whichChild is swapped for replacedBy in place.
	 */
	void childReplaced(T whichChild, T replacedBy);

	void allChildrenRemoved();
}
