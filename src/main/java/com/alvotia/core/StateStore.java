/*
 * Stores three kinds of records, fingerprints, pipelines and states, in database tables, and picks
 * the table and columns from an integer record type of 1, 2 or 4. Writes go through saveRecord or
 * saveRecords: these clear every table when the database size has reached 80% of sizeLimit, then
 * insert the data (or upsert it, for fingerprints), and then return a status code from
 * evaluateLimit. Reads build an SQL string and run it to get a cursor, and readRecords turns the
 * rows into StateEntry objects and closes the cursor. Each access takes the database from the
 * connection manager, calls release afterwards, and passes errors to reportError instead of
 * throwing. Because the store registers itself as a callback, the manager can create the tables
 * through onStarted and drop and recreate them through onUpdated or onRemoved.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements EventCallback so the connection manager can drive table creation and resets. Public
 * operations are synchronized on the instance, which keeps reads, writes and clears from
 * overlapping.
 */
public class StateStore implements EventCallback {
    private static final String logTag = AlvotiaLog.tagForClass(StateStore.class);

    /**
     * Compared with currentSize(). Reaching 80% of this value before a write clears every table,
     * and reaching the full value after a write clears them again.
     */
    private final long sizeLimit;
    /**
     * Row-count ceilings that evaluateLimit checks after a successful write of type 1, 2 or 4.
     */
    private final int fingerprintLimit;
    private final int pipelineLimit;
    private final int stateLimit;
    private final DbConnectionManager connectionManager;
    public static final String fingerprintsTable = "fingerprints";
    public static final String bufferTable = "buffer";
    public static final String pipelineTable = "pipeline";
    public static final String statesTable = "states";
    public static final String fingerprintColumn = "fingerprint";
    public static final String fingerprintIdColumn = "fingerprint_id";
    public static final String pipelineIdColumn = "pipeline_id";
    public static final String stateIdColumn = "state_id";
    public static final String currentStateColumn = "current_state";
    public static final String stateColumn = "state";
    public static final String stateOrderColumn = "state_order";
    public static final String pendingEventColumn = "pending_event";
    /**
     * Fingerprint flag columns. toContentValues sets one of them to 1, resetFlagQuery sets them to
     * NULL, and a row whose four flags are all NULL is deleted.
     */
    private static final String visitEventTypeColumn = "visit_event_type";
    private static final String previousStateTypeColumn = "previous_state_type";
    private static final String currentStateTypeColumn = "current_state_type";
    private static final String lastVisitTypeColumn = "last_visit_type";
    private static final int zeroType = 0;
    /**
     * The value flaggedQuery matches against, which is the same 1 that toContentValues writes into
     * a flag column.
     */
    private static final int oneType = 1;

    /**
     * Value column for selectByColumnQuery. Only type 4 has one (state_order), so findByValue
     * matches states by order.
     */
    @Nullable
    private Object columnObject(int type) {
        switch (type) {
            case 4:
                return stateOrderColumn;

            default:
                return null;
        }
    }

    /**
     * Primary-key column for each record type. It is used by the id and IN selects, and types
     * other than 1, 2 and 4 give null.
     */
    @Nullable
    private Object idColumn(int type) {
        switch (type) {
            case 1:
                return fingerprintIdColumn;

            case 2:
                return pipelineIdColumn;

            case 4:
                return stateIdColumn;

            default:
                return null;
        }
    }

    /**
     * Maps flag types 1 to 4 onto the four flag columns. This numbering is separate from the
     * record types, so flag type 3 is valid here even though no record type is 3.
     */
    @Nullable
    private String flagColumn(int type) {
        switch (type) {
            case 1:
                return visitEventTypeColumn;

            case 2:
                return previousStateTypeColumn;

            case 3:
                return currentStateTypeColumn;

            case 4:
                return lastVisitTypeColumn;

            default:
                return null;
        }
    }

    // Doubles embedded quotes so a value cannot end the quoted literal.
    private static String escapeQuotes(String value) {
        // For input a"b the result is a""b, which stays inside a double-quoted SQL literal. null
        // is passed through unchanged.
        return value == null ? null : value.replace("\"", "\"\"");
    }

    /**
     * Produces a single row with a single column that holds 1 or 0, for example SELECT EXISTS
     * (SELECT * FROM fingerprints WHERE fingerprint_id="x");. upsert reads it with getInt(0).
     */
    public String existsQuery(@NonNull String id) {
        return String.format(
                "SELECT EXISTS (SELECT * FROM %s WHERE %s=\"" + escapeQuotes(id) + "\");",
                fingerprintsTable,
                fingerprintIdColumn
        );
    }

    /**
     * The readers parse this text back with new JSONObject, so what is stored must be valid JSON.
     */
    public String jsonToString(@NonNull JSONObject json) throws Exception {
        return json.toString();
    }

    /**
     * The fingerprint id is the primary key. The four flag columns allow NULL, and
     * deleteEmptyFingerprintsSql relies on that to spot rows with no flag set.
     */
    public static final String createFingerprintsSql =
            "CREATE TABLE " +
                    fingerprintsTable +
                    "(" +
                    fingerprintIdColumn +
                    " TEXT PRIMARY KEY, " +
                    fingerprintColumn +
                    " TEXT, " +
                    visitEventTypeColumn +
                    " BOOLEAN, " +
                    previousStateTypeColumn +
                    " BOOLEAN, " +
                    currentStateTypeColumn +
                    " BOOLEAN, " +
                    lastVisitTypeColumn +
                    " BOOLEAN" +
                    ");";

    /**
     * current_state holds an int, and pending_event holds JSON text that readPipelines parses
     * back.
     */
    public static final String createPipelineSql =
            "CREATE TABLE " +
                    pipelineTable +
                    "(" +
                    pipelineIdColumn +
                    " TEXT PRIMARY KEY, " +
                    currentStateColumn +
                    " INTEGER, " +
                    pendingEventColumn +
                    " TEXT" +
                    ");";

    /**
     * state_order is TEXT, so readStates reads the order back as a String.
     */
    public static final String createStatesSql =
            "CREATE TABLE " +
                    statesTable +
                    "(" +
                    stateIdColumn +
                    " TEXT PRIMARY KEY, " +
                    stateColumn +
                    " TEXT, " +
                    stateOrderColumn +
                    " TEXT" +
                    ");";

    public static final String dropFingerprintsSql =
            "DROP TABLE IF EXISTS " + fingerprintsTable;

    /**
     * The buffer table is dropped but never created by onStarted, so IF EXISTS is what keeps this
     * drop from failing.
     */
    public static final String dropBufferSql =
            "DROP TABLE IF EXISTS " + bufferTable;

    public static final String dropPipelineSql =
            "DROP TABLE IF EXISTS " + pipelineTable;

    public static final String dropStatesSql =
            "DROP TABLE IF EXISTS " + statesTable;

    /**
     * These statements delete rows but keep the tables, unlike the DROP statements that
     * dropAllTables runs.
     */
    public static final String clearFingerprintsSql =
            "DELETE FROM " + fingerprintsTable + ";";

    public static final String clearPipelineSql =
            "DELETE FROM " + pipelineTable + ";";

    public static final String clearStatesSql =
            "DELETE FROM " + statesTable + ";";


    /**
     * Collects the constructor arguments. The static getters are how StateStore reads the private
     * fields. connectionManager must be set, because the constructor calls register on it.
     */
    public static class StateStoreBuilder {
        public static long getSizeLimit(@NonNull StateStoreBuilder builder) {
            return builder.sizeLimit;
        }

        public static int getFingerprintLimit(@NonNull StateStoreBuilder builder) {
            return builder.fingerprintLimit;
        }

        public static int getPipelineLimit(@NonNull StateStoreBuilder builder) {
            return builder.pipelineLimit;
        }

        public static int getStateLimit(@NonNull StateStoreBuilder builder) {
            return builder.stateLimit;
        }

        public static DbConnectionManager getConnectionManager(@NonNull StateStoreBuilder builder) {
            return builder.connectionManager;
        }

        /**
         * Limits left unset stay 0. With sizeLimit 0 any non-negative size counts as over, so
         * every save clears the tables both before and after the write. With a count limit of 0,
         * every successful save of that type reports its limit code, unless the count query fails
         * and returns -1.
         */
        private long sizeLimit;
        private int fingerprintLimit;
        private int pipelineLimit;
        private int stateLimit;
        private DbConnectionManager connectionManager;
        private Context context;

        public StateStoreBuilder setSizeLimit(long sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public StateStoreBuilder setFingerprintLimit(int fingerprintLimit) {
            this.fingerprintLimit = fingerprintLimit;
            return this;
        }

        public StateStoreBuilder setPipelineLimit(int pipelineLimit) {
            this.pipelineLimit = pipelineLimit;
            return this;
        }

        public StateStoreBuilder setStateLimit(int stateLimit) {
            this.stateLimit = stateLimit;
            return this;
        }

        public StateStoreBuilder setConnectionManager(DbConnectionManager connectionManager) {
            this.connectionManager = connectionManager;
            return this;
        }

        public StateStoreBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public static Context getContext(@NonNull StateStoreBuilder builder) {
            return builder.context;
        }

        public StateStore build() {
            return new StateStore(this);
        }
    }

    /**
     * Returns null for any type other than 1, 2 or 4.
     */
    public String clearSqlForType(int recordType) {
        switch (recordType) {
            case 1:
                return clearFingerprintsSql;

            case 2:
                return clearPipelineSql;

            case 4:
                return clearStatesSql;

            default:
                return null;
        }
    }

    /**
     * Example: type 4 with "7" gives SELECT * FROM states WHERE state_order="7";. The value is
     * escaped and embedded directly in the string.
     */
    public String selectByColumnQuery(int recordType, @NonNull String query) {
        return String.format(
                "SELECT * FROM %s WHERE %s=\"" + escapeQuotes(query) + "\";",
                tableName(recordType),
                columnObject(recordType)
        );
    }

    /**
     * Example: type 1 with abc gives SELECT * FROM fingerprints WHERE fingerprint_id="abc";.
     */
    public String selectByIdQuery(int recordType, @NonNull String query) {
        return String.format(
                "SELECT * FROM %s WHERE %s=\"" + escapeQuotes(query) + "\";",
                tableName(recordType),
                idColumn(recordType)
        );
    }

    /**
     * type is a flag type, not a record type, so the query always targets fingerprints. Example: 2
     * gives SELECT * FROM fingerprints WHERE previous_state_type=1;.
     */
    public String flaggedQuery(int type) {
        return "SELECT * FROM " + fingerprintsTable + " WHERE " + flagColumn(type) + "=" + oneType + ";";
    }

    /**
     * Builds a quoted, comma-separated list. For ["a","b"] and type 1 it gives SELECT * FROM
     * fingerprints WHERE fingerprint_id IN ("a","b");, and an empty list gives IN ().
     */
    public String selectInQuery(int recordType, @NonNull List<String> fingerprints) {
        StringBuilder selection = new StringBuilder();

        for (int i = 0; i < fingerprints.size(); i++) {
            selection.append("\"");
            String fingerprint = fingerprints.get(i);
            selection.append(escapeQuotes(fingerprint));
            selection.append("\"");
            // Leaves out the comma after the last element.
            if (i != fingerprints.size() - 1) {
                selection.append(",");
            }
        }

        return String.format(
                "SELECT * FROM %s WHERE %s IN (" + selection.toString() + ");",
                tableName(recordType),
                idColumn(recordType)
        );
    }

    /**
     * Clears the chosen flag on every fingerprint row. resetTypeFlag then runs
     * deleteEmptyFingerprintsSql to remove rows that are left with no flags.
     */
    public String resetFlagQuery(int type) {
        return "UPDATE " +
                fingerprintsTable +
                " SET " +
                flagColumn(type) +
                " = NULL;";
    }

    public String deleteEmptyFingerprintsSql() {
        return "DELETE FROM " +
                fingerprintsTable +
                " WHERE (" +
                visitEventTypeColumn +
                " IS NULL) AND (" +
                previousStateTypeColumn +
                " IS NULL) AND (" +
                currentStateTypeColumn +
                " IS NULL) AND (" +
                lastVisitTypeColumn +
                " IS NULL);";
    }

    /**
     * When currentSize fails it returns -1, which is below any threshold of 0 or more, so the
     * tables are not cleared.
     */
    private boolean isOverSizeThreshold() {
        return currentSize() >= sizeThreshold();
    }

    /**
     * Truncates toward zero. For example, sizeLimit 1001 gives 800.8, which becomes 800.
     */
    private long sizeThreshold() {
        return (long) (sizeLimit * 0.8);
    }

    /**
     * Like the other cursor helpers, this releases the connection right after the query and
     * returns the cursor still open. readRecords closes it. A null return, from a missing database
     * or an error, becomes a null list.
     */
    private Cursor rawSelect(int recordType, @NonNull String query) {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return null;
            String sql = selectByColumnQuery(recordType, query);
            if (sql != null) {
                Cursor cursor = db.rawQuery(sql);
                connectionManager.release();
                return cursor;
            }
        } catch (Throwable e) {
            connectionManager.reportError(e);
        }
        return null;
    }

    private Cursor selectCursor(int type, @NonNull String id) {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return null;
            Cursor cursor = db.rawQuery(selectByIdQuery(type, id));
            connectionManager.release();
            return cursor;
        } catch (Throwable e) {
            connectionManager.reportError(e);
        }
        return null;
    }

    private Cursor selectInCursor(int type, @NonNull List<String> fingerprints) {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return null;
            Cursor cursor = db.rawQuery(selectInQuery(type, fingerprints));
            connectionManager.release();
            return cursor;
        } catch (Throwable e) {
            connectionManager.reportError(e);
        }
        return null;
    }

    private Cursor flaggedCursor(int type) {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return null;
            Cursor cursor = db.rawQuery(flaggedQuery(type));
            connectionManager.release();
            return cursor;
        } catch (Throwable e) {
            connectionManager.reportError(e);
        }
        return null;
    }

    /**
     * Reads every row of the table for the given type. readTable uses it.
     */
    private Cursor tableCursor(int type) {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return null;
            Cursor cursor = db.query(tableName(type));
            connectionManager.release();
            return cursor;
        } catch (Throwable e) {
            connectionManager.reportError(e);
        }
        return null;
    }

    /**
     * Returns -1 when there is no database or the query fails. Because evaluateLimit compares
     * counts with >=, a count of -1 never reaches a limit of 0 or more.
     */
    private long queryLong(String query) {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return -1;
            long l = db.simpleQueryForLong(query);
            connectionManager.release();
            return l;
        } catch (Throwable e) {
            connectionManager.reportError(e);
        }

        return -1;
    }

    /**
     * getColumnIndex returns -1 for a missing column, and that case gives null instead of reading.
     */
    public String getStringAt(int index, @NonNull Cursor cursor) throws Exception {
        if (index > -1) {
            return cursor.getString(index);
        }

        return null;
    }

    /**
     * Public and static so the SQL builders and the writers share one type-to-table mapping.
     * Unknown types give null.
     */
    public static String tableName(int type) {
        switch(type) {
            case 2:
                return pipelineTable;

            case 1:
                return fingerprintsTable;

            case 4:
                return statesTable;

            default:
                return null;
        }
    }

    /**
     * The limits and connectionManager are assigned before register is called, so any callback
     * that register triggers can already use connectionManager for its error reporting.
     */
    public StateStore(@NonNull StateStoreBuilder builder) {
        ContextHolder.init(StateStoreBuilder.getContext(builder));

        fingerprintLimit = StateStoreBuilder.getFingerprintLimit(builder);
        pipelineLimit = StateStoreBuilder.getPipelineLimit(builder);
        stateLimit = StateStoreBuilder.getStateLimit(builder);
        sizeLimit = StateStoreBuilder.getSizeLimit(builder);
        connectionManager = StateStoreBuilder.getConnectionManager(builder);

        connectionManager.register(this);
    }

    /**
     * Writes one fingerprint through upsert. A result above 0 counts as success, and the finally
     * block releases the connection on every path after getDatabase succeeds.
     */
    private boolean updateRecord(@NonNull StateEntry stateEntry) {
        SqlDatabase db = connectionManager.getDatabase();
        if (db == null) return false;

        try {
            long result = upsert(db, stateEntry);
            return result > 0;
        } catch (Throwable err) {
            connectionManager.reportError(err);
            return false;
        } finally {
            connectionManager.release();
        }
    }

    /**
     * Inserts all entries in one transaction, and each entry goes to the table of its own type. An
     * insert that returns 0 or less turns success false, but the transaction is still marked
     * successful. An exception skips setTransactionSuccessful before endTransaction runs.
     */
    private boolean insertAll(@NonNull List<StateEntry> stateEntries) {
        SqlDatabase db = connectionManager.getDatabase();
        if (db == null) return false;

        boolean success = true;
        db.beginTransaction();

        try {
            for (StateEntry stateEntry: stateEntries) {
                ContentValues values = toContentValues(stateEntry);
                long result = db.insert(tableName(stateEntry.getType()), values);
                success = success && result > 0;
            }

            db.setTransactionSuccessful();
        } catch (Throwable err) {
            connectionManager.reportError(err);
            success = false;
        } finally {
            db.endTransaction();
            connectionManager.release();
        }

        return success;
    }

    /**
     * The upsert counterpart of insertAll. Every entry goes through upsert, which always writes to
     * the fingerprints table, and all of them share one transaction.
     */
    private boolean upsertAll(@NonNull List<StateEntry> fingerprints) {
        SqlDatabase db = connectionManager.getDatabase();
        if (db == null) return false;

        boolean success = true;
        db.beginTransaction();

        try {
            for (StateEntry state: fingerprints) {
                long rowId = upsert(db, state);
                success = success && rowId > 0;
            }

            db.setTransactionSuccessful();
        } catch (Throwable err) {
            connectionManager.reportError(err);
            success = false;
        } finally {
            db.endTransaction();
            connectionManager.release();
        }

        return success;
    }

    /**
     * Builds the column values for the entry's record type, and returns null if anything throws. A
     * type other than 1, 2 or 4 gives empty values.
     */
    private ContentValues toContentValues(@NonNull StateEntry stateEntry) {
        ContentValues values = new ContentValues();

        try {
            switch (stateEntry.getType()) {
                case 1:
                    values.put(fingerprintIdColumn, stateEntry.getId());

                    values.put(
                            fingerprintColumn,
                            jsonToString(stateEntry.getFingerprint())
                    );

                    // Sets only the entry's own flag. On an update the other flag columns are left
                    // out of the values, so flags set by earlier saves stay as they were. For
                    // example, flag type 2 writes previous_state_type=1.
                    values.put(flagColumn(stateEntry.getFlagType()), 1);

                    break;

                case 2:
                    values.put(pipelineIdColumn, stateEntry.getId());
                    values.put(currentStateColumn, stateEntry.getCurrentState());

                    values.put(
                            pendingEventColumn,
                            jsonToString(stateEntry.getPendingEvent())
                    );

                    break;

                case 4:
                    values.put(stateIdColumn, stateEntry.getId());

                    values.put(
                            stateColumn,
                            jsonToString(stateEntry.getState())
                    );

                    values.put(stateOrderColumn, stateEntry.getOrder());
                    break;
            }
        } catch (Throwable err) {
            connectionManager.reportError(err);
            values = null;
        }

        return values;
    }

    /**
     * Creates the three tables in the order fingerprints, pipeline, states. Any failure is
     * reported, and the remaining creates are skipped.
     */
    @Override
    public synchronized void onStarted(@Nullable SqlDatabase db) {
        try {
            db.execSql(createFingerprintsSql);
            db.execSql(createPipelineSql);
            db.execSql(createStatesSql);
        } catch (Throwable err) {
            connectionManager.reportError(err);
        }
    }

    /**
     * Drops all four tables, buffer included, and then recreates the three used ones through
     * onStarted. All stored records are lost.
     */
    private void dropAllTables(@Nullable SqlDatabase db) {
        try {
            db.execSql(dropFingerprintsSql);
            db.execSql(dropPipelineSql);
            db.execSql(dropStatesSql);
            db.execSql(dropBufferSql);
            onStarted(db);
        } catch (Throwable err) {
            connectionManager.reportError(err);
        }
    }

    @Override
    public void onUpdated(@Nullable SqlDatabase db, int oldVersion, int newVersion) {
        // The version numbers are not looked at. Any upgrade resets the schema.
        dropAllTables(db);
    }

    @Override
    public void onRemoved(@Nullable SqlDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
    }

    /**
     * Wraps clearAllTables so errors are reported instead of thrown. evaluateLimit calls this when
     * the size limit is reached.
     */
    public synchronized void clearQuietly() {
        try {
            clearAllTables();
        } catch (Throwable err) {
            connectionManager.reportError(err);
        }
    }

    /**
     * The three deletes share one try, so a failure on the first delete skips the rest. release is
     * called even when getDatabase returned null.
     */
    private void clearAllTables() {
        SqlDatabase db = connectionManager.getDatabase();

        if (db != null) {
            try {
                db.execSql(clearFingerprintsSql);
                db.execSql(clearPipelineSql);
                db.execSql(clearStatesSql);
            } catch (Throwable err) {
                connectionManager.reportError(err);
            }
        }

        connectionManager.release();
    }

    /**
     * Deletes all rows of a single record type. The connection is released in finally, and errors
     * are reported instead of thrown.
     */
    public synchronized void clearType(int type) {
        try {
            String sql = clearSqlForType(type);
            SqlDatabase db = connectionManager.getDatabase();
            try {
                if (db != null) db.execSql(sql);
            } finally {
                connectionManager.release();
            }
        } catch (Throwable err) {
            connectionManager.reportError(err);
        }
    }

    /**
     * The order matters: clearing the flag first lets the delete remove rows whose only flag was
     * this one. Example: a row with only visit_event_type set is deleted by resetTypeFlag(1), but
     * a row that also has last_visit_type set stays.
     */
    public synchronized void resetTypeFlag(int type) {
        String resetQuery = resetFlagQuery(type);
        String deleteQuery = deleteEmptyFingerprintsSql();

        SqlDatabase db = connectionManager.getDatabase();
        if (db == null) return;

        try {
            db.execSql(resetQuery);
            db.execSql(deleteQuery);
        } catch (Throwable err) {
            connectionManager.reportError(err);
        } finally {
            connectionManager.release();
        }
    }

    @Nullable
    public synchronized List<StateEntry> readTable(int type) {
        return readRecords(type, tableCursor(type));
    }

    @Nullable
    public synchronized List<StateEntry> findFlagged(int type) {
        return readRecords(1, flaggedCursor(type));
    }

    @Nullable
    public synchronized StateEntry findFirst(int type, @NonNull String id) {
        List<StateEntry> entries = readRecords(type, selectCursor(type, id));
        return entries != null && !entries.isEmpty() ? entries.get(0) : null;
    }

    @Nullable
    public synchronized List<StateEntry> findByValue(int type, @NonNull String value) {
        return readRecords(type, rawSelect(type, value));
    }

    @Nullable
    public synchronized List<StateEntry> findByValues(int type, @NonNull List<String> ids) {
        return readRecords(type, selectInCursor(type, ids));
    }

    /**
     * Returns getDatabaseSize, or -1 when the database is unavailable or the call fails.
     */
    public long currentSize() {
        try {
            SqlDatabase db = connectionManager.getDatabase();
            if (db == null) return -1;
            long count = db.getDatabaseSize();
            connectionManager.release();
            return count;
        } catch (Throwable err) {
            connectionManager.reportError(err);
        }

        return -1;
    }

    /**
     * Example: with sizeLimit 1000 and a current size of 850, which is at least 800, every table
     * is cleared before the write. Type 1 is upserted by id, and other types are inserted. The
     * status code comes from evaluateLimit.
     */
    public synchronized int saveRecord(@NonNull StateEntry stateEntry) {
        if (isOverSizeThreshold()) clearAllTables();
        boolean result = stateEntry.getType() == 1 ?
                updateRecord(stateEntry) :
                insertRecord(stateEntry);

        return evaluateLimit(result, stateEntry.getType());
    }

    /**
     * The type argument chooses between upsert and insert for the whole batch. insertAll still
     * sends each entry to the table of its own type.
     */
    public synchronized int saveRecords(int type, @NonNull List<StateEntry> stateEntries) {
        if (isOverSizeThreshold()) clearAllTables();
        boolean result = type == 1 ?
                upsertAll(stateEntries) :
                insertAll(stateEntries);

        return evaluateLimit(result, type);
    }

    /**
     * A plain insert into the table of the entry's type. It returns false when there is no
     * database or the insert returns 0 or less.
     */
    private boolean insertRecord(@NonNull StateEntry stateEntry) {
        SqlDatabase db = connectionManager.getDatabase();
        if (db == null) return false;

        try {
            ContentValues values = toContentValues(stateEntry);
            long result = db.insert(tableName(stateEntry.getType()), values);
            return result > 0;
        } catch (Throwable err) {
            connectionManager.reportError(err);
        } finally {
            connectionManager.release();
        }

        return false;
    }

    /**
     * Returns a single code, checked in this order: 5 for a failed write; 1 when the size is at or
     * over sizeLimit, after clearing everything; 2, 3 or 6 when the fingerprint, pipeline or state
     * count is at or over its limit; otherwise 0. Example: a successful pipeline save with
     * pipelineLimit 50 and 50 rows gives 3.
     */
    private int evaluateLimit(boolean result, int type) {
        if (!result) return 5;

        if (currentSize() >= sizeLimit) {
            clearQuietly();
            return 1;
        }

        if (type == 1 &&
                queryLong("SELECT COUNT(*) FROM " + tableName(type) + ";") >= fingerprintLimit
        ) {
            return 2;
        }

        if (type == 2 &&
                queryLong("SELECT COUNT(*) FROM " + tableName(type) + ";") >= pipelineLimit
        ) {
            return 3;
        }

        if (type == 4 &&
                queryLong("SELECT COUNT(*) FROM " + tableName(type) + ";") >= stateLimit
        ) {
            return 6;
        }

        return 0;
    }

    /**
     * A missing column gives a null id or a current state of -1. A pending_event that is not valid
     * JSON throws, and readRecords then discards the whole read and returns null.
     */
    private List<StateEntry> readPipelines(@NonNull Cursor cursor) throws Exception {
        ArrayList<StateEntry> states = new ArrayList<>();

        int indexId = cursor.getColumnIndex(pipelineIdColumn);

        int indexCurrentState = cursor.getColumnIndex(currentStateColumn);

        int indexPendingEvent = cursor.getColumnIndex(pendingEventColumn);

        while (cursor.moveToNext()) {
            String id = indexId > -1 ? cursor.getString(indexId) : null;
            int currentState = indexCurrentState > -1 ? cursor.getInt(indexCurrentState) : -1;

            String pendingEvent = getStringAt(indexPendingEvent, cursor);

            JSONObject json = null;

            if (pendingEvent != null) json = new JSONObject(pendingEvent);

            states.add(
                    new StateEntry.StateEntryBuilder()
                            .setId(id)
                            .setType(2)
                            .setCurrentState(currentState)
                            .setPendingEvent(json)
                            .build()
            );
        }

        return states;
    }

    /**
     * Builds type 4 entries from the id, the parsed state JSON and the order text. A NULL state
     * value leaves the state null.
     */
    private List<StateEntry> readStates(@NonNull Cursor cursor) throws Exception {
        ArrayList<StateEntry> stateEntries = new ArrayList<>();

        int indexState = cursor.getColumnIndex(stateIdColumn);

        int indexStateValue = cursor.getColumnIndex(stateColumn);

        int indexOrder = cursor.getColumnIndex(stateOrderColumn);

        while (cursor.moveToNext()) {
            String state = indexState > -1 ? cursor.getString(indexState) : null;
            String value = getStringAt(indexStateValue, cursor);
            String order = indexOrder > -1 ? cursor.getString(indexOrder) : null;

            JSONObject object = null;
            if (value != null) object = new JSONObject(value);

            stateEntries.add(
                    new StateEntry.StateEntryBuilder()
                            .setId(state)
                            .setState(object)
                            .setOrder(order)
                            .setType(4)
                            .build()
            );
        }

        return stateEntries;
    }

    /**
     * Only the id and the fingerprint JSON are read back. The flag columns are not copied into the
     * entries.
     */
    private List<StateEntry> readFingerprints(@NonNull Cursor cursor) throws Exception {
        ArrayList<StateEntry> fingerprints = new ArrayList<>();

        int indexId = cursor.getColumnIndex(fingerprintIdColumn);

        int indexFingerprint = cursor.getColumnIndex(
                fingerprintColumn
        );

        while (cursor.moveToNext()) {
            String id = indexId > -1 ? cursor.getString(indexId) : null;

            String fgp = getStringAt(indexFingerprint, cursor);

            JSONObject json = null;

            if (fgp != null) json = new JSONObject(fgp);

            fingerprints.add(
                    new StateEntry.StateEntryBuilder()
                            .setId(id)
                            .setFingerprint(json)
                            .setType(1)
                            .build()
            );
        }

        return fingerprints;
    }

    /**
     * Picks a row decoder by record type. Any decode failure is reported and gives null, and so
     * does an unknown type or a null cursor. The finally block closes the cursor on every path
     * once a cursor exists.
     */
    @Nullable
    private List<StateEntry> readRecords(final int recordType, @Nullable final Cursor cursor) {
        if (cursor != null) {
            try {
                List<StateEntry> records;
                switch (recordType) {
                    case 1:
                        records = readFingerprints(cursor);
                        break;

                    case 2:
                        records = readPipelines(cursor);
                        break;

                    case 4:
                        records = readStates(cursor);
                        break;

                    default:
                        records = null;
                }
                return records;
            } catch(Throwable err) {
                connectionManager.reportError(err);
            } finally {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Checks first whether the id exists, then updates that row or inserts a new one, always in
     * fingerprints. The update count and the insert row id are both treated as success when above
     * 0. An empty or null existence result leaves -1. The caller owns release and any transaction.
     */
    private long upsert(@NonNull SqlDatabase db, @NonNull StateEntry stateEntry) {
        ContentValues values = toContentValues(stateEntry);

        long rowId = -1;
        Cursor cursor = db.rawQuery(
                existsQuery(stateEntry.getId())
        );

        try {
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);

                if (count > 0) {
                    // The id is bound as an argument through ? instead of being embedded in the
                    // SQL.
                    rowId = db.update(
                            fingerprintsTable,
                            values,
                            fingerprintIdColumn + "=?",
                            new String[]{stateEntry.getId()}
                    );
                } else {
                    rowId = db.insert(fingerprintsTable, values);
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return rowId;
    }
}
