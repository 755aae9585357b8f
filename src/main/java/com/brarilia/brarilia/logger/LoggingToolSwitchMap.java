/*
 * Builds, when the class loads, a table from AppLogger.LoggingTool ordinal to case number: ALL is
 * 1, ROLLBAR is 2, EMBRACE is 3, and any other constant is 0.
 */
package com.brarilia.brarilia.logger;

import com.brarilia.brarilia.domain.logger.AppLogger;

/* Ordinal lookup table for switches over AppLogger.LoggingTool. */
public abstract class LoggingToolSwitchMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$logger$AppLogger$LoggingTool;

    static {
        // The length comes from values() at run time, so every ordinal indexes safely, and a catch
        // around each store leaves a missing constant's slot at 0.
        int[] iArr = new int[AppLogger.LoggingTool.values().length];
        try {
            iArr[AppLogger.LoggingTool.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AppLogger.LoggingTool.ROLLBAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AppLogger.LoggingTool.EMBRACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$logger$AppLogger$LoggingTool = iArr;
    }
}
