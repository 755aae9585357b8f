package com.alvotia.core;

import android.os.Build;

/** What this Android version lets the SDK do. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** The SDK runs from Android 4.0 (API 14). */
    public static boolean hasMinSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** Key store keys with a KeyGenParameterSpec exist from Android 6. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** SystemClock.currentNetworkTimeClock() exists from Android 13. */
    public static boolean isNetworkTimeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** Alarms may fire in Doze (setAndAllowWhileIdle) from Android 6. */
    public static boolean isIdleSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
