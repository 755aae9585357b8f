/*
 * Builds two ordinal tables when the class loads, one for AppLogger.LoggingTool and one for
 * AppLogger.Level. Each table maps a constant's ordinal to a 1-based case number in the order
 * written: ALL, ROLLBAR, EMBRACE and INFO, WARNING, ERROR. Unlisted constants map to 0. Each table
 * is sized from its enum's values() at run time, so it always covers every ordinal that exists
 * then.
 */
package com.brarilia.brarilia.logger;

import com.brarilia.brarilia.domain.logger.AppLogger;

/* Ordinal lookup tables for switches over AppLogger.LoggingTool and AppLogger.Level. */
public abstract class LoggerSwitchMaps {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$logger$AppLogger$LoggingTool;
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$logger$AppLogger$Level;

    static {
        // Each assignment is wrapped on its own, so a constant absent at run time leaves only its
        // slot at 0. For example, if ROLLBAR were missing, ALL would still read 1 and EMBRACE 3.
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
        // The Level table is filled the same way, and it does not depend on the LoggingTool table.
        int[] iArr2 = new int[AppLogger.Level.values().length];
        try {
            iArr2[AppLogger.Level.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[AppLogger.Level.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[AppLogger.Level.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$logger$AppLogger$Level = iArr2;
    }
}
