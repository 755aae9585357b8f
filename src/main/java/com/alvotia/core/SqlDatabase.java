package com.alvotia.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/** The few operations the SDK's stores run on an SQLite database. */
public class SqlDatabase {
    private final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }

    public Cursor rawQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor query(String table) {
        return db.query(table, null, null, null, null, null, null);
    }

    public long insert(String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    public int update(String table, ContentValues values, String where, String[] args) {
        return db.update(table, values, where, args);
    }

    public long simpleQueryForLong(String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public long countRows(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    /** The database file's size on disk, in bytes. */
    public long getDatabaseSize() {
        return new File(db.getPath()).length();
    }

    public String getDatabaseName() {
        return new File(db.getPath()).getName();
    }

    public int getVersion() {
        return db.getVersion();
    }
}
