package com.alvotia.core;

import android.content.Context;

/** The SDK's process-wide application context, set once the SDK is first used. */
public class AppContext {
    public static volatile Context context;

    public static void init(Context value) {
        if (value != null && context == null) {
            context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
        }
    }

    public static void set(Context value) {
        if (value != null) {
            context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
        }
    }

    public static void setContext(Context value) {
        set(value);
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
