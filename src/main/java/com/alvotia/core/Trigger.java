package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

/**
 * What to run through the job scheduler: the action CommonReceiverJobService performs, when (now, or
 * after a delay), whether it repeats at that delay, whether it needs a network and whether it
 * survives a reboot. Jobs with the same id replace each other.
 */
public class Trigger {
    public static final long DEFAULT_DELAY_MS = JobScheduleManager.SYNC_INTERVAL_MS;

    private final int id;
    private final String action;
    private final long delayMs;
    private final boolean immediate;
    private final boolean repeating;
    private final boolean persistent;
    private final boolean requiresNetwork;
    private final Map<String, String> extras;

    public Trigger(int id, String action, long delayMs, boolean immediate, boolean repeating,
                   boolean persistent, boolean requiresNetwork, Map<String, String> extras) {
        this.id = id;
        this.action = action;
        this.delayMs = delayMs;
        this.immediate = immediate;
        this.repeating = repeating;
        this.persistent = persistent;
        this.requiresNetwork = requiresNetwork;
        this.extras = extras != null ? extras : new HashMap<String, String>();
    }

    public int getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getDefaultDelayMs() {
        return DEFAULT_DELAY_MS;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean requiresNetwork() {
        return requiresNetwork;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
