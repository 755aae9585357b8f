package com.alvotia.core;

import java.util.concurrent.TimeUnit;

/** Alarm times are rounded up to the whole minute, so alarms due close together share a wake-up. */
public final class TimeRounding {
    public static final long STEP_MS = TimeUnit.MINUTES.toMillis(1);

    private TimeRounding() {
    }

    public static long round(long timestamp) {
        long remainder = timestamp % STEP_MS;
        return remainder == 0 ? timestamp : timestamp + (STEP_MS - remainder);
    }
}
