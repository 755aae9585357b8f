package com.alvotia.core;

import java.util.Comparator;

/** Something due at a time (elapsed-realtime millis), keyed for its store; earlier sorts first. */
public interface Timed extends Comparable<Timed>, Comparator<Timed> {
    String getKey();

    long getTimestamp();

    long getExpiry();
}
