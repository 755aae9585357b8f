package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/** The SDK's scheduled work, by the action name its job or alarm carries. */
public final class JobActions {
    public static final String UPLOAD_EVENTS = "com.alvotia.core.action.UPLOAD_EVENTS";
    public static final String REFRESH_LOCATION = "com.alvotia.core.action.REFRESH_LOCATION";
    public static final int UPLOAD_EVENTS_JOB_ID = 7101;
    public static final int LOCATION_REFRESH_ALARM_ID = 7201;
    /** Events are batched: the upload runs this long after the first event waiting. */
    public static final long UPLOAD_DELAY_MS = TimeUnit.MINUTES.toMillis(1);
    public static final long RETRY_DELAY_MS = TimeUnit.MINUTES.toMillis(15);
    public static final long LOCATION_REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);

    private JobActions() {
    }

    /** A one-off, persisted upload job that waits for a network. */
    public static Trigger uploadTrigger(long delayMs) {
        return new Trigger(UPLOAD_EVENTS_JOB_ID, UPLOAD_EVENTS, delayMs, false, false, true, true, null);
    }

    /** Schedules an upload unless one is already waiting, so a steady stream of events can't keep pushing it back. */
    public static void scheduleUpload(Context context) {
        JobScheduleManager manager = JobScheduleManager.getInstance(context);
        synchronized (manager) {
            if (!manager.activeJobs.containsKey(Integer.toString(UPLOAD_EVENTS_JOB_ID))) {
                manager.schedule(uploadTrigger(UPLOAD_DELAY_MS));
            }
        }
    }

    public static void run(String action) {
        if (UPLOAD_EVENTS.equals(action)) {
            ServiceLocator2.getHttpService().send();
        } else if (REFRESH_LOCATION.equals(action)) {
            ServiceLocator2.getTrackingService().refresh();
        } else {
            Logger2.warn("Unknown Alvotia job action " + action);
        }
    }
}
