package com.alvotia.core;

/** Where the SDK's background tasks report what they threw: logged, never rethrown. */
public final class EventLogErrorHandler implements Thread.UncaughtExceptionHandler {
    public static final EventLogErrorHandler INSTANCE = new EventLogErrorHandler();
    public static final EventLogErrorHandler HANDLER = INSTANCE;
    public static final EventLogErrorHandler DEFAULT = INSTANCE;

    private EventLogErrorHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Logger2.error("Alvotia task failed on " + thread.getName(), error);
    }
}
