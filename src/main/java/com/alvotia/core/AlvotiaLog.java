/*
 * Static helpers over android.util.Log that build tags prefixed with the app name. The "Report"
 * variants also write the message to the FileLogger for the given context. logCritical reports a
 * formatted message with the stack trace when AppContext holds a context, and falls back to plain
 * logcat output when it does not. The private constructor keeps the class from being instantiated.
 */
package com.alvotia.core;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class AlvotiaLog {

    public static final String APP_NAME = "Alvotia";

    /**
     * Through tagForClass this yields tags such as "Alvotia:AlarmHelperReceiver".
     */
    public static String tagFor(String value) {
        return APP_NAME + ":" + value;
    }
    
    public static String tagForClass(Class<?> c) {
        return tagFor(c.getSimpleName());
    }
    
    public static void debug(String tag, String value) {
        Log.d(tag, value);
    }
    
    public static void debugAndReport(Context context, String tag, String value) {
        Log.d(tag, value);
        FileLogger.getInstance(context).log(value);
    }
    
    public static void logError(String tag, String value) {
        Log.e(tag, value);
    }
    
    public static void info(String tag, String value) {
        Log.i(tag, value);
    }
    
    public static void infoAndReport(Context context, String tag, String value) {
        Log.i(tag, value);
        FileLogger.getInstance(context).log(value);
    }
    
    /**
     * The file entry gets the throwable's message appended after ". Error: ", while logcat
     * receives the full throwable.
     */
    public static void warnAndReportError(Context context, String tag, String value, Throwable e) {
        Log.w(tag, value, e);
        FileLogger.getInstance(context).log(value + ". Error: " + e.getMessage());
    }
    
    public static void warnAndReport(Context context, String tag, String value) {
        Log.w(tag, value);
        FileLogger.getInstance(context).log(value);
    }

    public static void warnWithException(String tag, String value, Exception e) {
        Log.w(tag, value, e);
    }

    public static void warn(String tag, String value) {
        Log.w(tag, value);
    }
    
    /**
     * Only the message reaches the file log; the throwable goes to logcat alone.
     */
    public static void errorAndReport(Context context, String tag, String value, Throwable e) {
        Log.e(tag, value, e);
        FileLogger.getInstance(context).log(value);
    }
    
    public static void logErrorWithThrowable(String tag, String value, Throwable throwable) {
        Log.e(tag, value, throwable);
    }
    
    public static void logCritical(final String tag, final Throwable throwable) {
        // The static AppContext.context field is checked directly before it is read through
        // getContext.
        if (AppContext.context != null) {
            // Locale.US keeps the formatting independent of the device locale; Arrays.toString
            // flattens the stack trace into one bracketed, comma-separated string.
            String errorMessage = String.format(Locale.US, "Alvotia critical error: %s\nStacktrace: %s", throwable.getMessage(), Arrays.toString(throwable.getStackTrace()));
            errorAndReport(AppContext.getContext(), tag, errorMessage, throwable);
        } else {
            // Without a context only logcat gets the fixed text and the throwable; nothing goes to
            // the file log.
            logErrorWithThrowable(tag, "Alvotia critical error", throwable);
        }
    }

    private AlvotiaLog() {
    }
}
