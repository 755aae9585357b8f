package com.alvotia.core;

import java.util.Map;

/** A custom event as the app tracked it: its name and properties (null when none). */
public class TrackEventPayload {
    private final String name;
    private final Map<String, String> properties;

    public TrackEventPayload(String name, Map<String, String> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
