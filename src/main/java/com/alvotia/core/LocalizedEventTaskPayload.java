package com.alvotia.core;

import java.util.Map;

/** A custom event to be sent with the device's location: its name and properties (null when none). */
public class LocalizedEventTaskPayload {
    private final String name;
    private final Map<String, String> properties;

    public LocalizedEventTaskPayload(String name, Map<String, String> properties) {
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
