package com.alvotia.core;

import android.os.SystemClock;

/**
 * A trigger with its run time: elapsed-realtime (for ordering) and wall-clock (kept so a reboot,
 * which resets elapsed time, can be told apart). An immediate job runs now.
 */
public class ScheduledJob implements Timed {
    private final Trigger trigger;
    private final long nextRunTime;
    private final long realTime;

    public ScheduledJob(Trigger trigger) {
        this(trigger, SystemClock.elapsedRealtime(), System.currentTimeMillis());
    }

    public ScheduledJob(Trigger trigger, long nextRunTime, long realTime) {
        this.trigger = trigger;
        this.nextRunTime = nextRunTime;
        this.realTime = realTime;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public long getNextRunTime() {
        return nextRunTime;
    }

    public long getRealTime() {
        return realTime;
    }

    /** How long from now until the job is due; 0 once it is due. */
    public long getDelay() {
        return Math.max(0L, nextRunTime - SystemClock.elapsedRealtime());
    }

    @Override
    public String getKey() {
        return Integer.toString(trigger.getId());
    }

    @Override
    public long getTimestamp() {
        return nextRunTime;
    }

    @Override
    public long getExpiry() {
        return realTime;
    }

    @Override
    public int compareTo(Timed other) {
        return Long.compare(getTimestamp(), other.getTimestamp());
    }

    @Override
    public int compare(Timed a, Timed b) {
        return a.compareTo(b);
    }
}
