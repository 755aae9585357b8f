package com.alvotia.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app resources the options are read from (name to resource type), current and legacy names. */
public final class ResourceKeys {
    public static final Map<String, String> ALVOTIA_KEYS = keys("alvotia");
    public static final Map<String, String> INLOCO_KEYS = keys("inloco");

    private ResourceKeys() {
    }

    private static Map<String, String> keys(String prefix) {
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put(prefix + "_app_id", "string");
        keys.put(prefix + "_visits_enabled_by_default", "bool");
        keys.put(prefix + "_screen_tracking_enabled", "bool");
        keys.put(prefix + "_privacy_consent_required", "bool");
        keys.put(prefix + "_log_enabled", "bool");
        keys.put(prefix + "_background_wakeup_enabled", "bool");
        keys.put(prefix + "_installed_apps_collection_enabled", "bool");
        return Collections.unmodifiableMap(keys);
    }
}
