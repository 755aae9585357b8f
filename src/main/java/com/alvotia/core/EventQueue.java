package com.alvotia.core;

import android.content.Context;

/** The process's event store: an SQLite table of events waiting to be uploaded. */
public final class EventQueue {
    public static final String DB_NAME = "com.alvotia.core.events.db";
    public static final int DB_VERSION = 1;
    public static final int MAX_ROWS = 1000;
    public static final long MAX_BYTES = 1024L * 1024L;
    private static EventStore store;

    private EventQueue() {
    }

    public static synchronized EventStore get(Context context) {
        if (store == null) {
            store = new EventStore.Builder()
                    .setMaxRowCount(MAX_ROWS)
                    .setMaxByteSize(MAX_BYTES)
                    .setDbHelper(new DbConnectionManager(context.getApplicationContext(), DB_NAME, DB_VERSION))
                    .build();
        }
        return store;
    }
}
