package com.alvotia.core;

/** A stored event's id and its size in bytes. */
public class TimedValue {
    private final String id;
    private final int byteSize;

    public TimedValue(String id, int byteSize) {
        this.id = id;
        this.byteSize = byteSize;
    }

    public String getId() {
        return id;
    }

    public int getByteSize() {
        return byteSize;
    }
}
