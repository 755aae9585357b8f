/*
 * Abstract base holding one immutable name string set at construction.
 */
package com.brarilia.brarilia.analytics;

public abstract class NamedAnalyticsEvent {
    public final String name;

    public NamedAnalyticsEvent(String name) {
        this.name = name;
    }
}
