/*
 * Analytics event that reports the name "View navigation start screen", unlike its toString label.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewTurnByTurnPrototypeEvent extends AnalyticsEvent2 {
    public static final ViewTurnByTurnPrototypeEvent viewTurnByTurnPrototype;

    public ViewTurnByTurnPrototypeEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewTurnByTurnPrototypeEvent;
    }

    public final int hashCode() {
        return 1660952700;
    }

    public final String toString() {
        return "ViewTurnByTurnPrototype";
    }

    static {
        // Set once in the static initializer with flags 5 and no token or properties; equality is
        // by type only.
        viewTurnByTurnPrototype = new ViewTurnByTurnPrototypeEvent(5, null, "View navigation start screen", null);
    }
}
