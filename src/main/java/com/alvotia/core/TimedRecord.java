/*
 * Timed entry that wraps an AlarmSpec with a timestamp and an expiry, built through the nested
 * Builder. Both compareTo and compare order records by timestamp alone, while equals and hashCode
 * also include expiry and payload, so two records can compare as 0 yet be unequal. getKey,
 * getPriority and getOrder delegate to the AlarmSpec, so a null payload makes them throw.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TimedRecord implements Timed {
    private final AlarmSpec payload;

    @Override
    public long getExpiry() {
        return expiry;
    }

    private final long expiry;
    private final long timestamp;

    /**
     * The second parameter is ignored; it only separates this public constructor from the private
     * one, and build passes null.
     */
    public TimedRecord(Builder builder, Builder2 CONCEALER_ANCHOR) {
        this(builder);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {}

    /**
     * Delegates to the first argument's compareTo, so o1 must not be null.
     */
    @Override
    public int compare(Timed o1, Timed o2) {
        return o1.compareTo(o2);
    }

    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;

    private TimedRecord(Builder builder) {
        this.payload = Builder.payloadOf(builder);
        this.timestamp = Builder.timestampOf(builder);
        this.expiry = Builder.expiryOf(builder);
    }

    @Override
    public int compareTo(Timed another) {
        // Only the sign of the difference matters; for example, 100 minus 250 gives -150, so the
        // method returns -1.
        long difference = getTimestamp() - another.getTimestamp();
        if (difference < 0) {
            return -1;
        } else if (difference > 0) {
            return 1;
        }

        return 0;
    }

    public int getPriority() {
        return this.payload.getPriority();
    }

    public int getOrder() {
        return this.payload.getOrder();
    }

    @Override
    public String getKey() {
        // The key is the decimal form of the AlarmSpec id, so id 42 gives "42".
        return Integer.toString(this.payload.getId());
    }

    public AlarmSpec getPayload() {
        return this.payload;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedRecord that = (TimedRecord) o;

        if (timestamp != that.timestamp) return false;
        if (expiry != that.expiry) return false;
        return payload != null ? payload.equals(that.payload) : that.payload == null;

    }

    @Override
    public int hashCode() {
        int result = payload != null ? payload.hashCode() : 0;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (expiry ^ (expiry >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Fields left unset default to a null payload and a timestamp and expiry of 0.
     */
    public static class Builder {
        private AlarmSpec payload;
        private long expiry;
        private long timestamp;

        /**
         * These static accessors let the private TimedRecord constructor read the Builder's
         * fields.
         */
        public static AlarmSpec payloadOf(Builder builder) {
            return builder.payload;
        }

        public static long expiryOf(Builder builder) {
            return builder.expiry;
        }

        public static long timestampOf(Builder builder) {
            return builder.timestamp;
        }

        public Builder withPayload(AlarmSpec payload) {
            this.payload = payload;
            return this;
        }

        public Builder withExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Each call creates a new record from the builder's current values, so one builder can
         * produce several records.
         */
        public TimedRecord build() {
            return new TimedRecord(this, null);
        }
    }
}
