package com.alvotia.core;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.util.Collection;

/** Checks on the caller's state and arguments, and on what this Android version supports. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The SDK can serve a public call once Alvotia.init stored a context and the SDK is enabled. */
    public static boolean isReady(Context context, String methodName) {
        if (context == null) {
            Logger2.warn("Alvotia SDK not initialized: call Alvotia.init() before " + methodName);
            return false;
        }
        if (!SdkFlags.isEnabled()) {
            Logger2.warn("Alvotia SDK is disabled: " + methodName + " has no effect");
            return false;
        }
        return true;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    /** Ids are sent as given: an id with surrounding blanks or over 256 characters is refused. */
    public static void validate(String value, String name) {
        checkNotNull(value, name);
        if (!value.trim().equals(value) || value.length() > 256) {
            throw new IllegalArgumentException("Invalid " + name + ": " + value);
        }
    }

    public static boolean supportsQuitSafely() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean prefersAsyncApply() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isJobSchedulerAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMutableFlagSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isImmutableFlagSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean supportsCellInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean supportsWcdmaCellInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
