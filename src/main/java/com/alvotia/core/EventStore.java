/*
 * Keeps events in an SQLite table, storing each event's extras as JSON text with a type string per
 * row, and holds the table within a row count and a database size. Callers add events through
 * tryAddEvent, whose result says when a limit is reached, and then call trimIfOverLimit. That call
 * deletes half the rows, taking the lowest-priority group first when eventGroups is set and the
 * oldest rows otherwise. Each operation borrows the database from the DbConnectionManager and
 * releases it, and most failures go to its reportError rather than being thrown.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventStore implements DbEventTarget, DbLifecycle {

    public static final String TABLE_NAME = "events";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VALUES = "event_values";
    public static final String COLUMN_VALUES_TEXT = "event_values_text";
    public static final String COLUMN_EVENT_TYPE = "event_type";
    public static final String COLUMN_BYTE_SIZE = "byte_size";
    /**
     * There is no byte_size column; getSizesQuery computes byte_size as an alias.
     */
    public static final String SQL_CREATE_TABLE =
        "CREATE TABLE " + TABLE_NAME + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_TIMESTAMP + " INTEGER, " +
            COLUMN_VALUES + " BLOB, " +
            COLUMN_VALUES_TEXT + " TEXT, " +
            COLUMN_EVENT_TYPE + " TEXT" +
            ");";
    public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    private static final String TAG = AlvotiaLog.tagForClass(EventStore.class);
    /**
     * Both limits are compared strictly. maxByteSize is checked against what db.getDatabaseSize
     * reports, not against a per-table sum.
     */
    private final int maxRowCount;
    private final long maxByteSize;
    public DbConnectionManager dbHelper;
    /**
     * These are ordered lists of event types, and a list's index sets its trim priority in
     * buildTrimLowestQuery. A null or empty value selects oldest-first trimming.
     */
    private List<List<String>> eventGroups;
    private Listener listener;

    /**
     * This and onUpdated both drop and recreate the table, discarding all stored events whatever
     * the version numbers are.
     */
    @Override
    public void onRemoved(SqlDatabase db, int oldVersion, int newVersion) {
        recreateTable(db);
    }

    /**
     * The statement is a plain CREATE TABLE, so it fails when the table already exists. That
     * failure, like any other, goes to reportError and is not rethrown.
     */
    @Override
    public synchronized void onStarted(SqlDatabase db) {
        try {
            db.execSql(SQL_CREATE_TABLE);
        }
        catch (Throwable t) {
            dbHelper.reportError(t);
        }
    }

    @Override
    public void onUpdated(SqlDatabase db, int oldVersion, int newVersion) {
        recreateTable(db);
    }

    @Override
    public synchronized List<ConfigSnapshot> getAllEvents() {
        return readEvents(queryAllEvents());
    }

    /**
     * The SyncReport starts at status 2 and becomes 5 if trimming throws. When a listener is set,
     * the report carries the database name, version, and the row count and size from before the
     * trim, plus the count and size from after it.
     */
    @Override
    public synchronized void trimIfOverLimit() {
        SyncReport.Builder report = new SyncReport.Builder()
            .setStatus(2);

        if (listener != null) {
            recordDbInfo(report);
        }

        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                long rowCount = db.countRows(TABLE_NAME);
                long byteSize = db.getDatabaseSize();
                if (rowCount > maxRowCount || byteSize > maxByteSize) {
                    // Half the rows are deleted, rounded down, whichever limit was exceeded. For
                    // example, 1001 rows gives 500 deletions, while a single row over the byte
                    // limit gives 0.
                    long eventsToDelete = rowCount / 2;
                    String query;
                    if (eventGroups != null && eventGroups.size() > 0) {
                        query = buildTrimLowestQuery(eventsToDelete);
                    } else {
                        query = buildTrimOldestQuery(eventsToDelete);
                    }
                    db.execSql(query);
                }
                dbHelper.release();
            }
        } catch (Throwable t) {
            // The finally block makes sure the listener still gets a report even if reportError
            // throws. The return prevents a second report from being sent below.
            try {
                if (listener != null) {
                    report.setStatus(5);
                }
                dbHelper.reportError(t);
            } finally {
                if (listener != null) {
                    recordCountAndSize(report);
                    listener.onResult(report.build());
                }
            }
            return;
        }
        if (listener != null) {
            recordCountAndSize(report);
            listener.onResult(report.build());
        }
    }

    @Override
    public synchronized int tryAddEvent(ConfigSnapshot event) {
        if (insertEvent(event)) {
            long rowCount = countEvents();
            if (rowCount < maxRowCount && getTotalByteSize() < maxByteSize) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 3;
        }
    }

    /**
     * This takes effect on the next trim. The list is held by reference.
     */
    public void setEventGroups(List<List<String>> groups) {
        eventGroups = groups;
    }

    @Override
    public synchronized void deleteByIds(List<String> ids) {
        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                String query = buildDeleteByIdsQuery(ids);
                db.execSql(query);
            }
            dbHelper.release();
        } catch (Throwable t) {
            Log.e(TAG, "Error: " + t.getLocalizedMessage());
            dbHelper.reportError(t);
        }
    }

    @Override
    public synchronized void deleteByTypes(List<String> types) {
        SqlDatabase db = dbHelper.getDatabase();
        if (db != null) {
            if (types.isEmpty()) {
                tryDeleteAll();
            } else {
                String query = buildDeleteByTypesQuery(types);
                db.execSql(query);
            }
        }
        dbHelper.release();
    }

    @Override
    public List<ConfigSnapshot> getEventsByIds(List<String> ids) {
        return readEvents(queryEventsByIds(ids));
    }

    @Override
    public List<TimedValue> getEventSizes() {
        return readEventSizes(querySizes());
    }

    /**
     * Returns -1 when no database is available or the size read fails.
     */
    public long getTotalByteSize() {
        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                long result = db.getDatabaseSize();
                dbHelper.release();
                return result;
            }
        } catch (Throwable t) {
            dbHelper.reportError(t);
        }
        return -1L;
    }

    /**
     * Returns an empty list for a null cursor and null if reading any row throws, and the cursor
     * is closed in both cases. Each event gets the timestamp column as timestampValue, the row id
     * as type and the byte size as timestamp. A missing column falls back to null, 0 or -1.
     */
    private List<ConfigSnapshot> readEvents(Cursor eventsCursor) {
        List<ConfigSnapshot> events = new ArrayList<ConfigSnapshot>();

        if (eventsCursor != null) {
            try {
                int timestampCol = eventsCursor.getColumnIndex(COLUMN_TIMESTAMP);
                int valueTextCol = eventsCursor.getColumnIndex(COLUMN_VALUES_TEXT);
                int valueTypeCol = eventsCursor.getColumnIndex(COLUMN_EVENT_TYPE);
                int idCol = eventsCursor.getColumnIndex(COLUMN_ID);
                int byteSizeCol = eventsCursor.getColumnIndex(COLUMN_BYTE_SIZE);
                while (eventsCursor.moveToNext()) {
                    String eventType = valueTypeCol > -1 ? eventsCursor.getString(valueTypeCol) : null;
                    long timestamp = timestampCol > -1 ? eventsCursor.getLong(timestampCol) : 0L;
                    String eventValues = getStringOrNull(valueTextCol, eventsCursor);
                    int id = idCol > -1 ? eventsCursor.getInt(idCol) : -1;
                    // The size is the character count of the JSON text when there is text; for
                    // {"a":1} that is 7. The byte_size column is read only when the text is null.
                    int byteSize = byteSizeCol > -1 && eventValues == null ? eventsCursor.getInt(byteSizeCol) : eventValues.length();
                    // Text that is not valid JSON throws here, which makes the whole read return
                    // null.
                    JSONObject extras = eventValues != null ? new JSONObject(eventValues) : null;
                    events.add(
                        new ConfigSnapshot.Builder()
                            .timestampValue(timestamp)
                            .extras(extras)
                            .name(eventType)
                            .type(id)
                            .timestamp((long) byteSize)
                            .build()
                    );
                }
            } catch (Throwable t) {
                dbHelper.reportError(t);
                return null;
            } finally {
                eventsCursor.close();
            }
        }

        return events;
    }

    /**
     * Rows with a missing id or byte_size column, or a negative value, are left out. Any error
     * returns null, and the cursor is closed either way.
     */
    private List<TimedValue> readEventSizes(Cursor sizesCursor) {
        List<TimedValue> values = new ArrayList<TimedValue>();

        if (sizesCursor != null) {
            try {
                int idCol = sizesCursor.getColumnIndex(COLUMN_ID);
                int byteSizeCol = sizesCursor.getColumnIndex(COLUMN_BYTE_SIZE);
                while (sizesCursor.moveToNext()) {
                    int id = idCol > -1 ? sizesCursor.getInt(idCol) : -1;
                    int byteSize = byteSizeCol > -1 ? sizesCursor.getInt(byteSizeCol) : -1;
                    if (id >= 0 && byteSize >= 0) {
                        values.add(new TimedValue(Integer.toString(id), byteSize));
                    }
                }
            } catch (Throwable t) {
                dbHelper.reportError(t);
                return null;
            } finally {
                sizesCursor.close();
            }
        }

        return values;
    }

    /**
     * The helper is released as soon as the cursor is obtained, and readEventSizes reads and
     * closes the cursor later. queryAllEvents and queryEventsByIds follow the same pattern.
     */
    private Cursor querySizes() {
        SqlDatabase db = dbHelper.getDatabase();
        if (db != null) {
            Cursor cursor = db.rawQuery(getSizesQuery());
            dbHelper.release();
            return cursor;
        } else {
            return null;
        }
    }

    private Cursor queryAllEvents() {
        SqlDatabase db = dbHelper.getDatabase();
        if (db != null) {
            Cursor cursor = db.query(TABLE_NAME);
            dbHelper.release();
            return cursor;
        } else {
            return null;
        }
    }

    private Cursor queryEventsByIds(List<String> ids) {
        SqlDatabase db = dbHelper.getDatabase();
        if (db != null) {
            Cursor cursor = db.rawQuery(buildSelectByIdsQuery(ids));
            dbHelper.release();
            return cursor;
        } else {
            return null;
        }
    }

    private void tryDeleteAll() {
        try {
            deleteAll();
        } catch (Throwable t) {
            dbHelper.reportError(t);
        }
    }

    /**
     * Returns -1 when the database is missing or an error occurs, and tryAddEvent treats -1 as
     * under the row limit.
     */
    private long countEvents() {
        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                long result = db.countRows(TABLE_NAME);
                dbHelper.release();
                return result;
            }
        } catch (Throwable t) {
            dbHelper.reportError(t);
        }
        return -1L;
    }

    private void deleteAll() {
        SqlDatabase db = dbHelper.getDatabase();
        if (db != null) {
            db.execSql(getDeleteAllQuery());
        }
        dbHelper.release();
    }

    /**
     * A returned id of 0 or less counts as failure. Exceptions from toContentValues, such as null
     * extras, are reported and also give false.
     */
    private boolean insertEvent(ConfigSnapshot event) {
        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                long id = db.insert(TABLE_NAME, toContentValues(event));
                dbHelper.release();
                return id > 0L;
            }
        } catch (Throwable t) {
            dbHelper.reportError(t);
        }
        return false;
    }

    private ContentValues toContentValues(ConfigSnapshot event) throws Exception {
        ContentValues values = new ContentValues();
        // The timestamp column is filled from getDuration.
        values.put(COLUMN_TIMESTAMP, event.getDuration());
        values.put(COLUMN_EVENT_TYPE, event.getName());
        // Extras must be non-null, because toJsonString calls toString on them directly.
        values.put(COLUMN_VALUES_TEXT, toJsonString(event.getExtras()));
        return values;
    }

    /**
     * If the drop fails, the failure is reported and onStarted is not called.
     */
    private void recreateTable(SqlDatabase db) {
        try {
            db.execSql(SQL_DROP_TABLE);
            onStarted(db);
        }
        catch (Throwable t) {
            dbHelper.reportError(t);
        }
    }

    /**
     * Errors are swallowed so that filling the report cannot change the trim outcome. Fields stay
     * unset when the database is missing.
     */
    private void recordCountAndSize(SyncReport.Builder report) {
        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                report
                    .setRowCount(db.countRows(TABLE_NAME))
                    .setTotalBytes(db.getDatabaseSize());
                dbHelper.release();
            }
        } catch (Throwable t) {
        }
    }

    private void recordDbInfo(SyncReport.Builder report) {
        try {
            SqlDatabase db = dbHelper.getDatabase();
            if (db != null) {
                report.setDbName(db.getDatabaseName()).setDbVersion(db.getVersion())
                    .setInitialRowCount(db.countRows(TABLE_NAME)).setInitialTotalBytes(db.getDatabaseSize());
                dbHelper.release();
            }
        } catch (Throwable t) {
        }
    }

    public String toJsonString(JSONObject event) throws Exception {
        return event.toString();
    }

    public String getStringOrNull(int col, Cursor cursor) throws Exception {
        String str;
        if (col > -1) {
            str = cursor.getString(col);
        } else {
            str = null;
        }
        return str;
    }

    public String getDeleteAllQuery() {
        return "DELETE FROM " + TABLE_NAME + ";";
    }

    /**
     * byte_size is the length() of the JSON text, which is a character count. Rows are ordered by
     * timestamp ascending.
     */
    public String getSizesQuery() {
        return "SELECT " + COLUMN_TIMESTAMP + ", " + COLUMN_ID +
            ", length(" + COLUMN_VALUES_TEXT + ") as " + COLUMN_BYTE_SIZE +
            ' ' + "from " + TABLE_NAME + " " + "ORDER BY " +
            COLUMN_TIMESTAMP + ";";
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onResult(SyncReport result);
    }

    /**
     * With eventsToDelete 3, this removes the three rows with the smallest timestamp values.
     */
    public String buildTrimOldestQuery(long eventsToDelete) {
        return "DELETE FROM " + TABLE_NAME + " WHERE ROWID IN (" +
            "SELECT ROWID" +
            ' ' + "FROM " + TABLE_NAME + " ORDER BY " +
            COLUMN_TIMESTAMP + " ASC LIMIT " + eventsToDelete + ");";
    }

    /**
     * With groups [[a, b], [c]], the order is CASE WHEN event_type='a' OR event_type='b' THEN 0
     * WHEN event_type='c' THEN 1 ELSE 2 END DESC. Rows whose type is in no group are deleted
     * first, then type c, then a and b, so earlier groups survive longest. The order within one
     * rank is left to SQLite.
     */
    public String buildTrimLowestQuery(long eventsToDelete) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < eventGroups.size(); i++) {
            sb.append(" WHEN ").append(buildTypeCondition(eventGroups.get(i))).append(" THEN ").append(i);
        }
        String order = "CASE" + sb.toString() + " ELSE " + eventGroups.size() + " END DESC";
        return "DELETE FROM " + TABLE_NAME + " WHERE ROWID IN (SELECT ROWID FROM " + TABLE_NAME + " ORDER BY " + order + " LIMIT " + eventsToDelete + ");";
    }

    // single quotes are doubled so a value can't end the SQL literal early
    private String quote(String value) {
        // String.valueOf turns a null value into the text null, so it matches that literal and not
        // SQL NULL.
        return '\'' + String.valueOf(value).replace("'", "''") + '\'';
    }

    public String buildSelectByIdsQuery(List<String> ids) {
        return "SELECT * FROM " + TABLE_NAME +
            " WHERE " + COLUMN_ID + " IN (" + joinIds(ids) + ") ORDER BY " +
            COLUMN_TIMESTAMP + ";";
    }

    private String buildTypeCondition(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append(" OR ");
            }
            builder.append(COLUMN_EVENT_TYPE).append('=').append(quote(list.get(i)));
        }
        return builder.toString();
    }


    /**
     * Escapes the same way as quote and separates with commas, so [a, it's] becomes 'a','it''s'.
     */
    private String joinQuoted(List<String> types) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            sb.append("'").append(String.valueOf(types.get(i)).replace("'", "''")).append("'");
            if (i < types.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Each id is inserted as written, with no quotes or escaping, so ids are expected to be
     * numeric row ids such as those from getEventSizes.
     */
    private String joinIds(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            sb.append(ids.get(i));
            if (i < ids.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private String buildDeleteByIdsQuery(List<String> ids) {
        return "DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_ID + " IN (" + joinIds(ids) + ");";
    }

    private String buildDeleteByTypesQuery(List<String> types) {
        return "DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_EVENT_TYPE + " IN (" + joinQuoted(types) + ");";
    }

    /**
     * The builder must supply a DbConnectionManager, which is told about this store before the
     * listener is set. Limits that were never set stay 0, and then every successful tryAddEvent
     * returns 2.
     */
    public EventStore(Builder builder) {
        eventGroups = Builder.getEventGroups(builder);
        maxRowCount = Builder.getMaxRowCount(builder);
        maxByteSize = Builder.getMaxByteSize(builder);
        dbHelper = Builder.getDbHelper(builder);
        dbHelper.setEventStore(this);
        listener = Builder.getListener(builder);
    }

    public static class Builder {

        private int maxRowCount;
        private long maxByteSize;
        private DbConnectionManager dbHelper;
        private EventStore.Listener listener;
        private List<List<String>> eventGroups;

        public static Listener getListener(Builder builder) { return builder.listener; }

        public static DbConnectionManager getDbHelper(Builder builder) { return builder.dbHelper; }

        public static int getMaxRowCount(Builder builder) { return builder.maxRowCount; }

        public static long getMaxByteSize(Builder builder) { return builder.maxByteSize; }

        public Builder setMaxRowCount(int maxRowCount) {
            this.maxRowCount = maxRowCount;
            return this;
        }

        public Builder setMaxByteSize(long maxByteSize) {
            this.maxByteSize = maxByteSize;
            return this;
        }

        public Builder setDbHelper(DbConnectionManager helper) {
            dbHelper = helper;
            return this;
        }

        public Builder setListener(EventStore.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setEventGroups(List<List<String>> groups) {
            eventGroups = groups;
            return this;
        }

        public static List<List<String>> getEventGroups(Builder builder) { return builder.eventGroups; }

        public EventStore build() { return new EventStore(this); }

    }
}
