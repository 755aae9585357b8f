package com.alvotia.core;

/** The moment a setting is read for: settings may differ by time (e.g. expire). */
public final class SettingsContext {
    private final long timeMillis;

    private SettingsContext(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public static SettingsContext current() {
        return new SettingsContext(System.currentTimeMillis());
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
