package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class EventTimestamps {

    private static final AtomicReference<EventTimestamps> INSTANCE = new AtomicReference<>();

    public static EventTimestamps getInstance() {
        EventTimestamps instance = INSTANCE.get();
        if (instance == null) {
            EventTimestamps newInstance = new EventTimestamps();
            do {
                if (INSTANCE.compareAndSet(null, newInstance)) {
                    break;
                }
            } while (INSTANCE.get() == null);
            instance = INSTANCE.get();
        }
        return instance;
    }

    public AtomicReference<Long> first;

    public AtomicReference<Long> last;

    public void setFirst(Long value) {
        do {
            if (first.compareAndSet(null, value)) {
                break;
            }
        } while (first.get() == null);
    }

    public Long getFirst() {
        return first.get();
    }

    public Long getLast() {
        return last.get();
    }

    public void setLast(Long value) {
        do {
            if (last.compareAndSet(null, value)) {
                break;
            }
        } while (last.get() == null);
    }

    private EventTimestamps() {
        this.first = new AtomicReference<>(null);
        this.last = new AtomicReference<>(null);
    }
}
