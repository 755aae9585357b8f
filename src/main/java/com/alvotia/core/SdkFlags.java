package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the SDK runs at all in this process, and whether the user opted out of it. */
public final class SdkFlags {
    private static final AtomicBoolean enabled = new AtomicBoolean(false);
    private static final AtomicBoolean sdkOptOut = new AtomicBoolean(false);

    private SdkFlags() {
    }

    public static boolean isEnabled() {
        return enabled.get();
    }

    public static void setEnabled(boolean value) {
        enabled.set(value);
    }

    public static boolean isSdkOptOut() {
        return sdkOptOut.get();
    }

    public static void setSdkOptOut(boolean value) {
        sdkOptOut.set(value);
    }
}
