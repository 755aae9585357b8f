/*
 * Defines an error analytics event with a shared instance; every Dismiss equals every other and
 * hashes to one constant, so the context string does not distinguish instances.
 */
package com.brarilia.brarilia.analytics;

public final class Dismiss extends AnalyticsErrorEvent {
    public static final Dismiss dismiss = new Dismiss("dismiss");

    public Dismiss(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "Dismiss";
    }

    @Override
    public int hashCode() {
        return -1855493938;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Dismiss)) {
                return false;
            }
        }

        return true;
    }
}
