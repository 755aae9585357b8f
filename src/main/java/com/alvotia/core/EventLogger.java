package com.alvotia.core;

/** Runs an SDK task so that what it throws is logged, never passed to the app. */
public class EventLogger {
    public void execute(boolean critical, Runnable task) {
        try {
            task.run();
        } catch (Throwable t) {
            if (critical) {
                Logger2.logCritical("Alvotia task failed", t);
            } else {
                Logger2.error("Alvotia task failed", t);
            }
        }
    }
}
