package com.alvotia.core;

/** How the SDK's stores report their own errors. */
public final class LogLevels {
    public static final ReportDetails NORMAL = new ReportDetails("normal", false);
    public static final ReportDetails CRITICAL = new ReportDetails("critical", true);

    private LogLevels() {
    }
}
