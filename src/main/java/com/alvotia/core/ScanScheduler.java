/*
 * Schedules scan jobs at startup only when the scan-scheduling setting is on. The setting is read
 * once in the constructor, so later changes to it have no effect on an instance already built.
 */
package com.alvotia.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class ScanScheduler implements StartupStep {
    private static final boolean DEBUG_MODE = false;
    private final boolean enabled;
    private final Context appContext;

    public ScanScheduler(@NonNull Context context, @NonNull SettingsSource
            settingsSource) {
        // A missing setting defaults to false, so scheduling is off unless it is turned on
        // explicitly.
        this.enabled = settingsSource.getBoolean(ConfigKeys.SCAN_SCHEDULING,
                false);
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void run() throws NetworkUnavailableException {
        if (enabled) {
            ScanJobs.schedule(appContext);
        }
    }
}
