package com.alvotia.core;

/** A change of the device's state that the SDK reports (e.g. the app opened), and when it happened. */
public class DeviceStateEvent {
    private final String name;
    private final long timestamp;

    public DeviceStateEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
