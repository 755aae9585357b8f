/*
 * Value holder that pairs a LocationCallback2 payload with a creation time and a time-to-live, all
 * set once in the constructor and exposed only through getters. Equality and hashing cover all
 * three fields.
 */
package com.alvotia.core;

public class TimedPayload {
    private LocationCallback2 payload;
    private long createdAt;
    private long ttl;

    public TimedPayload(LocationCallback2 payload, long createdAt, long ttl) {
        this.payload = payload;
        this.createdAt = createdAt;
        this.ttl = ttl;
    }

    public LocationCallback2 getPayload() {
        return payload;
    }

    public long getTtl() {
        return ttl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedPayload that = (TimedPayload) o;

        if (createdAt != that.createdAt) return false;
        if (ttl != that.ttl) return false;
        // Two null payloads compare as equal.
        return payload != null ? payload.equals(that.payload) : that.payload == null;

    }

    @Override
    public int hashCode() {
        int result = payload != null ? payload.hashCode() : 0;
        // Folds each 64-bit long into an int by XORing its high and low halves, as Long.hashCode
        // does; for example, 4294967301 (high half 1, low half 5) contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (ttl ^ (ttl >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Keeps Object's class-name-and-hash form rather than showing the field values.
        return super.toString();
    }
}
