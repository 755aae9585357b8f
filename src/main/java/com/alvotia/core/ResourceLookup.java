/*
 * Looks up Android resources in the app's own package by name and type, through a lazily created
 * process-wide instance. isResourcePresent checks for an identifier; getResourceValues reads a
 * batch of string and bool resources into a map keyed by resource name. reset drops the instance,
 * so the next call builds a new one.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ResourceLookup {
    @Keep2
    private static final AtomicReference<ResourceLookup> INSTANCE = new AtomicReference<>();

    /**
     * Lock-free lazy init: concurrent first callers may each construct an instance, but only the
     * one that wins compareAndSet is returned to all of them.
     */
    private static ResourceLookup getInstance() {
        ResourceLookup instance = INSTANCE.get();

        if (instance == null) {
            instance = new ResourceLookup();

            while (!INSTANCE.compareAndSet(null, instance)) {
                if (INSTANCE.get() != null) {
                    break;
                }
            }

            instance = INSTANCE.get();
        }

        return instance;
    }

    public static boolean isResourcePresent(Context context, String name, String type) {
        return getInstance().hasResource(context, name, type);
    }

    public static Map<String, Object> getResourceValues(Context context, Map<String, String> metadata) {
        return getInstance().readResourceValues(context, metadata);
    }

    public boolean hasResource(Context context, String name, String type) {
        int resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        // getIdentifier returns 0 when no such resource exists, so any positive id counts as
        // present.
        return resId > 0;
    }

    /**
     * metadata maps a resource name to its type; for example, {"title": "string"} yields {"title":
     * <its text>}. Names that do not resolve, and types other than "string" and "bool", are left
     * out, so an empty result means nothing matched.
     */
    public Map<String, Object> readResourceValues(Context context, Map<String, String> metadata) {
        Resources resources = context.getResources();
        String pkgName = context.getPackageName();
        Map<String, Object> values = new HashMap<>();

        for (Map.Entry<String, String> entry : metadata.entrySet()) {
            final String name = entry.getKey();
            final String type = entry.getValue();
            final int resId = resources.getIdentifier(name, type, pkgName);

            if (resId <= 0) {
                continue;
            }

            switch (type) {
                case "string":
                    values.put(name, resources.getString(resId));
                    break;

                case "bool":
                    values.put(name, resources.getBoolean(resId));
                    break;
            }
        }

        return values;
    }

    public static void reset() {
        INSTANCE.set(null);
    }
}
