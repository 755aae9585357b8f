package com.alvotia.core;

/** The SDK's time: wall-clock (corrected once a trusted time is known), elapsed, and zones. */
public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    /** Records a trusted wall-clock time for now, e.g. from a server response. */
    void setTime(long trustedTime);

    /** Whether an elapsed-realtime timestamp is older than duration (or in the future). */
    boolean isStale(long timestamp, long duration);

    Long getNetworkTime();

    long toLocalTime(long utcTime);

    String getTimeZoneId();

    void reset();
}
