package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Corrects wall time with a stored trusted reading: a TripleLong of elapsed realtime, system time
 * and trusted time at sync, all zero meaning none.
 */
public class TrustedClock implements Clock {
    private static final long MAX_SKEW_MS = TimeUnit.MINUTES.toMillis(3);

    private final TimeStore source;
    private final AtomicReference<TripleLong> cachedTime;
    private final AtomicBoolean synced;

    public TrustedClock(Context context) {
        this(context, new TimeStore(context));
    }

    public TrustedClock(Context context, TimeStore source) {
        ContextHolder.set(context);

        this.source = source;
        cachedTime = new AtomicReference<>(TripleLong.zero());
        synced = new AtomicBoolean(false);
    }

    @Override
    public long currentTimeMillis() {
        long systemTime = System.currentTimeMillis();

        // The stored reading is loaded from TimeStore once per instance, on first use.
        if (!synced.get()) {
            syncFromSource();
        }

        long estimate = estimateTime(systemTime);

        // The trusted estimate is used only when it is positive and disagrees with the system
        // clock by more than 3 minutes.
        if ((estimate > 0) && (!isWithinSkew(estimate, systemTime))) {
            return estimate;
        }

        return systemTime;
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void setTime(long trustedTime) {
        long elapsed = SystemClock.elapsedRealtime();
        long system = System.currentTimeMillis();

        TripleLong result = new TripleLong(elapsed, system, trustedTime);

        storeTime(result);
        synced.compareAndSet(false, true);
    }

    private long estimateTime(long system) {
        long result = 0L;
        TripleLong cachedTime = this.cachedTime.get();
        long sync = cachedTime.getFirst();
        long estimate = cachedTime.getThird();
        long cacheSystem = cachedTime.getSecond();

        if ((sync != 0) && (estimate != 0) && (cacheSystem != 0)) {
            long elapsedSince = SystemClock.elapsedRealtime() - sync;
            // Monotonic and wall time must have advanced alike; otherwise the wall clock jumped or
            // the device rebooted, and the reading is discarded. Example: synced at elapsed 10000,
            // system 1000000, trusted 1600000; at elapsed 70000 and system 1060000 the estimate is
            // 1660000.
            boolean timeRunningForward = isWithinSkew(elapsedSince, system - cacheSystem);

            if (timeRunningForward) {
                result = estimate + elapsedSince;
            } else {
                storeTime(TripleLong.zero());
            }
        }

        return result;
    }

    @Override
    public boolean isStale(long timestamp, long duration) {
        long age = elapsedRealtime() - timestamp;

        // Timestamps use the elapsedRealtime base; a future timestamp counts as stale too.
        return (age < 0) || (age > duration);
    }

    @Override
    public Long getNetworkTime() {
        try {
            if (ArgumentChecks.isNetworkTimeSupported()) {
                // This call throws when no network time is known, so both that and an unsupported
                // platform give null.
                return SystemClock.currentNetworkTimeClock().millis();
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public long toLocalTime(long utcTime) {
        TimeZone tz = TimeZone.getDefault();

        // The offset is taken at that instant, so daylight saving is applied.
        return utcTime + tz.getOffset(utcTime);
    }

    private void storeTime(TripleLong result) {
        TripleLong cached = cachedTime.get();
        boolean stored;

        // The loop retries only while the value is unchanged; if another thread stored first, its
        // value is kept and nothing is saved.
        do {
            stored = cachedTime.compareAndSet(cached, result);
        } while ((!stored) && (cachedTime.get() == cached));

        if (stored) {
            source.save(result);
        }
    }

    private boolean isWithinSkew(long timeA, long timeB) {
        return Math.abs(timeA - timeB) <= MAX_SKEW_MS;
    }

    private void syncFromSource() {
        storeTime(source.load());
        synced.compareAndSet(false, true);
    }

    @Override
    public String getTimeZoneId() {
        TimeZone timezone = TimeZone.getDefault();

        return timezone.getID();
    }

    @Override
    public void reset() {
        storeTime(TripleLong.zero());
    }
}
