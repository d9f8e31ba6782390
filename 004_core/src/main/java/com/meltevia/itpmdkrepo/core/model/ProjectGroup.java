/*
 * Groups projects as a tree node. Its children are the projects of this group, or the not-grouped
 * projects when the id is null or empty. They are wrapped as Project nodes and sorted by their
 * natural order. localizeName replaces the name for the predefined group and for the not-grouped
 * group. The group has no columns, remote type or object reference; each returns null.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.model.ordering.NodesTypesOrder;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.List;

public class ProjectGroup extends AbstractNode {

    private boolean predefined;

    public ProjectGroup(com.meltevia.itpmdkrepo.core.remote.model.ProjectGroup input) {
        super(input.getId(), input.getName());
        // Boolean.TRUE.equals turns a missing flag into false.
        this.predefined = Boolean.TRUE.equals(input.getIsPredefined());
    }

    @Override
    protected Collection<? extends String> doGetColumns() {
        return null;
    }

    @Override
    protected NodesTypesOrder getOrderingGroup() {
        return NodesTypesOrder.NONE;
    }

    @Override
    protected List<AbstractNode> doGetChildren() {
        List<com.meltevia.itpmdkrepo.core.remote.model.Project> projects;
        if (this.isSpecialGroupForNotGroupedProject()) {
            projects = getApiClient().getNotGroupedProjects().getProject();
        } else {
            projects = getApiClient().getProjectsByGroup(getId()).getProject();
        }

        // sortedCopy materializes the lazy Lists.transform view, so each Project node is created
        // once and the sort uses AbstractNode's natural ordering.
        return Ordering.natural().sortedCopy(Lists.transform(projects, new Function<com.meltevia.itpmdkrepo.core.remote.model.Project, AbstractNode>() {
            @Override
            public AbstractNode apply(com.meltevia.itpmdkrepo.core.remote.model.Project input) {
                return new Project(input);
            }
        }));
    }

    public boolean isSpecialGroupForNotGroupedProject() {
        return getId() == null || getId().isEmpty();
    }

    public boolean isPredefined() {
        return this.predefined;
    }

    @Override
    public String getType() {
		return "projectGroup";
	}

    /**
     * The predefined check runs first, so a predefined group gets that caption even if its id is
     * empty; returns this so the call can be chained.
     */
    public ProjectGroup localizeName() {
        if (this.isPredefined()) {
            this.setName(getLocalizedMessage("projectGroups.aiaSamples"));
        } else if (this.isSpecialGroupForNotGroupedProject()) {
            this.setName(getLocalizedMessage("projectGroups.notGrouped"));
        }
        return this;
    }

    @Override
	public String getRemoteType() {
        return null;
    }

    @Override
    public ObjectRefClass getObjectRefClass() {
        return null;
    }
}
