/*
 * Orders project groups for display. Every group that is neither the not-grouped-projects group
 * nor predefined is sorted by name, ignoring case, and the two special kinds follow at the end in
 * input order. Filtering uses live Guava views over the input, and the sorted copy is a fresh
 * mutable list, so the caller's list is not modified.
 */
package com.meltevia.itpmdkrepo.core.model.ordering;

import com.meltevia.itpmdkrepo.core.model.ProjectGroup;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.List;

public class ProjectGroupsOrdering {

    private static final Predicate<ProjectGroup> IS_PROJECT_GROUP_FOR_NOT_GROUPED_PROJECTS = new Predicate<ProjectGroup>() {
        @Override
        public boolean apply(ProjectGroup input) {
            return input.isSpecialGroupForNotGroupedProject();
        }
    };

    private static final Predicate<ProjectGroup> IS_AIA_SAMPLES_GROUP = new Predicate<ProjectGroup>() {
        @Override
        public boolean apply(ProjectGroup input) {
            return input.isPredefined();
        }
    };

    private static final Ordering<ProjectGroup> ORDERING_BY_NAME = new Ordering<ProjectGroup>() {
        @Override
        public int compare(ProjectGroup left, ProjectGroup right) {
            // Case is ignored, so "alpha", "Beta" and "gamma" sort in that order rather than with
            // "Beta" first.
            return String.CASE_INSENSITIVE_ORDER.compare(left.getName(), right.getName());
        }
    };

    public List<ProjectGroup> order(List<ProjectGroup> projectGroups) {
        // sort project groups using name, but not for root projects group and AIA Samples group.
        Collection<ProjectGroup> filtered = Collections2.filter(projectGroups, Predicates.not(
                Predicates.or(IS_PROJECT_GROUP_FOR_NOT_GROUPED_PROJECTS, IS_AIA_SAMPLES_GROUP)));
        List<ProjectGroup> sortedCopy = ORDERING_BY_NAME.sortedCopy(filtered);

        // put root projects group and AIA Samples group on the bottom
        sortedCopy.addAll(Collections2.filter(projectGroups, IS_PROJECT_GROUP_FOR_NOT_GROUPED_PROJECTS));
        sortedCopy.addAll(Collections2.filter(projectGroups, IS_AIA_SAMPLES_GROUP));

        return sortedCopy;
    }

}
