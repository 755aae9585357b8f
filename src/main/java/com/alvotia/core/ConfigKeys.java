package com.alvotia.core;

/** Remote setting keys. */
public final class ConfigKeys {
    /** Whether installed packages are reported with their user-visible labels. */
    public static final String COLLECT_APP_LABEL = "collect_app_label";

    private ConfigKeys() {
    }
}
