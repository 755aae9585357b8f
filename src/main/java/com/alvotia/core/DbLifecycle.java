package com.alvotia.core;

/** What a table does when its database is created, upgraded or downgraded. */
public interface DbLifecycle {
    void onStarted(SqlDatabase db);

    void onUpdated(SqlDatabase db, int oldVersion, int newVersion);

    void onRemoved(SqlDatabase db, int oldVersion, int newVersion);
}
