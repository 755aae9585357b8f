package com.alvotia.core;

/** How a task is posted to a looper: after a delay, or inline when already on that looper. */
public class PostOptions {
    private final boolean immediate;
    private final long delayMillis;

    public PostOptions() {
        this(false, 0L);
    }

    public PostOptions(boolean immediate, long delayMillis) {
        this.immediate = immediate;
        this.delayMillis = delayMillis;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getDelay() {
        return delayMillis;
    }
}
