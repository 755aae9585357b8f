/*
 * Result holder carrying either a list of strings or a FailureException, with the other field
 * null, and comparing by value over both fields.
 */
package com.alvotia.core;

import java.util.List;

public class ListOrError implements ActivityResult2 {

    private final List<String> values;
    private final Exception error;

    public ListOrError(List<String> values) {
        this.values = values;
        this.error = null;
    }

    public ListOrError(FailureException error) {
        this.error = error;
        this.values = null;
    }

    public List<String> getValues() {
        return values;
    }

    public String getMessage() {
        // The text comes from ExceptionMessages.describe on the stored error, which is null when
        // the list constructor was used.
        return ExceptionMessages.describe(this.error);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListOrError that = (ListOrError) o;

        if (values != null ? !values.equals(that.values) : that.values != null)
            return false;
        // Throwable does not override equals, so two results holding errors are equal only when
        // they hold the same exception instance.
        return error != null ? error.equals(that.error) : that.error == null;

    }

    @Override
    public int hashCode() {
        int result = values != null ? values.hashCode() : 0;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns Object's default string, not the values or the error.
        return super.toString();
    }
}
