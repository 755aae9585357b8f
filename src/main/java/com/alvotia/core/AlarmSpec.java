package com.alvotia.core;

import android.content.BroadcastReceiver;

import java.util.Map;

/**
 * One alarm: the broadcast (action, receiver, extras) sent when it fires after its delay, and, for a
 * repeating alarm, the interval to the next one. Alarms with the same id replace each other.
 */
public class AlarmSpec {
    private final int id;
    private final int priority;
    private final int order;
    private final long delay;
    private final long interval;
    private final boolean repeating;
    private final String action;
    private final Class<? extends BroadcastReceiver> receiverClass;
    private final Map<String, String> extras;

    public AlarmSpec(int id, int priority, int order, long delay, long interval, boolean repeating, String action,
                     Class<? extends BroadcastReceiver> receiverClass, Map<String, String> extras) {
        this.id = id;
        this.priority = priority;
        this.order = order;
        this.delay = delay;
        this.interval = interval;
        this.repeating = repeating;
        this.action = action;
        this.receiverClass = receiverClass;
        this.extras = extras;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    /** 1 for an alarm that may wait until the device wakes; anything else wakes it. */
    public int getOrder() {
        return order;
    }

    public long getDelay() {
        return delay;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public String getAction() {
        return action;
    }

    public Class<? extends BroadcastReceiver> getReceiverClass() {
        return receiverClass;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AlarmSpec)) return false;
        AlarmSpec other = (AlarmSpec) o;
        return id == other.id && priority == other.priority && order == other.order && delay == other.delay
                && interval == other.interval && repeating == other.repeating
                && String.valueOf(action).equals(String.valueOf(other.action))
                && receiverClass == other.receiverClass
                && (extras == null ? other.extras == null : extras.equals(other.extras));
    }

    @Override
    public int hashCode() {
        return 31 * id + String.valueOf(action).hashCode();
    }
}
