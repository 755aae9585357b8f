/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass labelled "email".
 */
package com.brarilia.brarilia.analytics;

public final class Email extends AnalyticsErrorEvent {
    public static final Email INSTANCE = new Email("email");

    /**
     * Equality depends only on the class, so objects with different labels still compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -163465519;
    }

    @Override
    public final String toString() {
        return "Email";
    }

    public Email(String label) {
        super(label);
    }
}
