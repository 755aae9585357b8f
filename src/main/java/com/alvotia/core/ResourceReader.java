package com.alvotia.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/** Reads the app's own resources by name. */
public final class ResourceReader {
    private ResourceReader() {
    }

    public static boolean isResourcePresent(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName()) != 0;
    }

    /** Each present resource's value: a String for "string", a Boolean for "bool". */
    public static Map<String, Object> getResourceValues(Context context, Map<String, String> keys) {
        Resources resources = context.getResources();
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, String> entry : keys.entrySet()) {
            int id = resources.getIdentifier(entry.getKey(), entry.getValue(), context.getPackageName());
            if (id == 0) {
                continue;
            }
            if ("bool".equals(entry.getValue())) {
                values.put(entry.getKey(), resources.getBoolean(id));
            } else {
                values.put(entry.getKey(), resources.getString(id));
            }
        }
        return values;
    }
}
