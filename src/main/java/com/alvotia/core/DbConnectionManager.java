package com.alvotia.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens one of the SDK's databases and hands its create/upgrade steps to the store registered on it. */
public class DbConnectionManager extends SQLiteOpenHelper {
    private EventCallback lifecycle;

    public DbConnectionManager(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public void setEventStore(EventStore store) {
        this.lifecycle = store;
    }

    public void register(EventCallback tables) {
        this.lifecycle = tables;
    }

    /** Null when the database can't be opened; the error is reported. */
    public SqlDatabase getDatabase() {
        try {
            return new SqlDatabase(getWritableDatabase());
        } catch (Throwable t) {
            reportError(t);
            return null;
        }
    }

    /** The connection stays open for the process; there is nothing to give back per call. */
    public void release() {
    }

    public void reportError(Throwable t) {
        Logger2.error("Alvotia event database error", t);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        lifecycle.onStarted(new SqlDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        lifecycle.onUpdated(new SqlDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        lifecycle.onRemoved(new SqlDatabase(db), oldVersion, newVersion);
    }
}
