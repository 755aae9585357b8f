/*
 * Defines an error analytics event with one shared instance built from a fixed context string; any
 * two BrariliaCash objects are equal and hash to one constant, whatever context they carry.
 */
package com.brarilia.brarilia.analytics;

public final class BrariliaCash extends AnalyticsErrorEvent {
    public static final BrariliaCash brariliaCash = new BrariliaCash("brarilia cash");

    public BrariliaCash(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "BrariliaCash";
    }

    @Override
    public int hashCode() {
        return 1708699496;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof BrariliaCash)) {
                return false;
            }
        }

        return true;
    }
}
