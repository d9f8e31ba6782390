/*
 * Immutable pair of a result value and a generation id string. Both fields are final, set once in
 * the constructor, and either may be null.
 */
package com.meltevia.itpmdkrepo.core.common;

public class ResultWithGenerationId<T> {
    private final T result;
    private final String generationId;

    public ResultWithGenerationId(T result, String generationId) {
        this.result = result;
        this.generationId = generationId;
    }

    public String getGenerationId() {
        return generationId;
    }

    public T getResult() {
        return result;
    }
}
