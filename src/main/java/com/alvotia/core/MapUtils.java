package com.alvotia.core;

import java.util.Map;

/** Typed reads from loosely typed maps; a missing or mistyped value reads as null. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Boolean getBoolean(Map<String, ?> map, String key) {
        Object value = map.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public static String getString(Map<String, ?> map, String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }
}
