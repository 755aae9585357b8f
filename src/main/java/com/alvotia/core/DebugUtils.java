/*
 * Reports debug state: whether the app's flags mark it debuggable, and whether a debugger is
 * connected right now.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

public class DebugUtils {
    public static Boolean isAppDebuggable() {
        Context context = ContextHolder.get();

        if (context != null) {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        // Null means unknown, because ContextHolder had no context to read the flags from.
        return null;
    }

    public static Boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }
}
