/*
 * Error analytics event for the "list item" screen. Equality ignores the screen string and
 * compares type only, and the hash is a constant.
 */
package com.brarilia.brarilia.analytics;

public final class ListItemEvent extends AnalyticsErrorEvent {
    public static final ListItemEvent listItem = new ListItemEvent("list item");

    public ListItemEvent(String activeScreen) {
        super(activeScreen);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ListItemEvent;
    }

    public final int hashCode() {
        return -2107437154;
    }

    public final String toString() {
        return "ListItem";
    }
}
