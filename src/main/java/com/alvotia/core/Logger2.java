package com.alvotia.core;

import android.util.Log;

/** The SDK's log, under the "Alvotia" tag; critical errors also go to the SDK's log file. */
public final class Logger2 {
    private static final String TAG = AlvotiaLog.APP_NAME;

    private Logger2() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Event messages are info when the event was logged, warnings when it was not. */
    public static void logEvent(String message, boolean success) {
        if (success) {
            Log.i(TAG, message);
        } else {
            Log.w(TAG, message);
        }
    }

    public static void logCritical(String message, Throwable t) {
        Log.e(TAG, message, t);
        AlvotiaLog.logCritical(TAG, t);
    }
}
