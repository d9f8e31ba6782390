package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.remote.model.CompareResult;
import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * Comparison of a text block revision with another one, cached per session.
 */
public interface CompareService {

    Result getCompare(String id, String compareId);

    void preFetch(String id, String compareId);

    /**
     * Cache key: the revision and the revision it is compared with.
     */
    class Key implements Serializable {
        private final String id;
        private final String compareId;

        public Key(String id, String compareId) {
            this.id = id;
            this.compareId = compareId;
        }

        public String getId() {
            return id;
        }

        public String getCompareId() {
            return compareId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && Objects.equal(id, ((Key) o).id) && Objects.equal(compareId, ((Key) o).compareId);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id, compareId);
        }
    }

    /**
     * The comparison and whether the text block is a rich one.
     */
    class Result implements Serializable {
        private final CompareResult compare;
        private final boolean rich;

        public Result(CompareResult compare, boolean rich) {
            this.compare = compare;
            this.rich = rich;
        }

        public CompareResult getCompare() {
            return compare;
        }

        public boolean isRich() {
            return rich;
        }
    }
}
