/*
 * Holds the category, label and property map of an analytics event, all set once in the
 * constructor. A second constructor fills some of them with defaults taken from a flags word.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public abstract class AnalyticsEvent2 {
   public static final AnalyticsEvents Companion = new AnalyticsEvents();
   public final String category;
   public final String label;
   public final Map properties;

    public AnalyticsEvent2(String category, String label, Map properties) {
        this.category = category;
        this.label = label;
        this.properties = properties;
    }

    // Bit 1 of flags defaults the category to "", bit 4 defaults the properties to null.
    public AnalyticsEvent2(int flags, String category, String label, Map properties) {
        // Example: flags 5 (1 | 4) gives category "" and null properties, while flags 1 gives
        // category "" and keeps the map passed in.
        this((flags & 1) != 0 ? "" : category, label, (flags & 4) != 0 ? null : properties);
    }
}
