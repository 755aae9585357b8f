/*
 * Collects event properties as string key-value pairs, created through newProperties and chained
 * through put and remove; tracking code reads them through toMap.
 */
package com.alvotia;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

@Keep
public class EventProperties {

	/**
	 * Every value is stored as a string, and putting an existing key replaces its value.
	 */
	private final Map<String, String> properties = new HashMap<>();

	@NonNull
    public EventProperties put(@NonNull String key, int value) {
        properties.put(key, Integer.toString(value));
        return this;
    }

	@NonNull
    public EventProperties put(@NonNull String key, long value) {
        properties.put(key, Long.toString(value));
        return this;
    }

	@NonNull
    public EventProperties put(@NonNull String key, double value) {
        // Double.toString gives Java's own text form, for example 1.5 becomes "1.5" and 1e10
        // becomes "1.0E10".
        properties.put(key, Double.toString(value));
        return this;
    }

	@NonNull
    public EventProperties put(@NonNull String key, boolean value) {
        properties.put(key, Boolean.toString(value));
        return this;
    }

	@NonNull
    public EventProperties put(@NonNull String key, @NonNull String value) {
        properties.put(key, value);
        return this;
    }

	private EventProperties() {
    }

	@NonNull
    public static EventProperties newProperties() {
        return new EventProperties();
    }

	@NonNull
    public EventProperties remove(@NonNull String key) {
        properties.remove(key);
        return this;
    }

	@NonNull
    public Map<String, String> toMap() {
        // Returns a fresh HashMap, so later put or remove calls on this object do not change a map
        // already handed out.
        return new HashMap<>(properties);
    }

    @Override
    @NonNull
    public String toString() {
        return "EventProperties{" +
                "properties=" + properties +
                '}';
    }
}
