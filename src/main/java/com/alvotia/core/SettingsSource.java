package com.alvotia.core;

/** The SDK's remote settings, read by key. */
public interface SettingsSource {
    boolean getBoolean(String key, SettingsContext context);
}
