package com.alvotia.core;

/** What a trim of the event database found and did. */
public class SyncReport {
    public final int status;
    public final String dbName;
    public final int dbVersion;
    public final long initialRowCount;
    public final long initialTotalBytes;
    public final long rowCount;
    public final long totalBytes;

    private SyncReport(Builder b) {
        status = b.status;
        dbName = b.dbName;
        dbVersion = b.dbVersion;
        initialRowCount = b.initialRowCount;
        initialTotalBytes = b.initialTotalBytes;
        rowCount = b.rowCount;
        totalBytes = b.totalBytes;
    }

    public static class Builder {
        private int status;
        private String dbName;
        private int dbVersion;
        private long initialRowCount;
        private long initialTotalBytes;
        private long rowCount;
        private long totalBytes;

        public Builder setStatus(int value) {
            status = value;
            return this;
        }

        public Builder setDbName(String value) {
            dbName = value;
            return this;
        }

        public Builder setDbVersion(int value) {
            dbVersion = value;
            return this;
        }

        public Builder setInitialRowCount(long value) {
            initialRowCount = value;
            return this;
        }

        public Builder setInitialTotalBytes(long value) {
            initialTotalBytes = value;
            return this;
        }

        public Builder setRowCount(long value) {
            rowCount = value;
            return this;
        }

        public Builder setTotalBytes(long value) {
            totalBytes = value;
            return this;
        }

        public SyncReport build() {
            return new SyncReport(this);
        }
    }
}
