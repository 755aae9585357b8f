/*
 * Holds six immutable values (timestamp, duration, type, flags, a name and a JSON extras object),
 * copied once from a Builder at construction. Callers fill a Builder with chained setters and call
 * build(). Equality and hashing cover all six fields, but flags has no getter.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class ConfigSnapshot {

    private final long timestamp;
    private final JSONObject extras;
    private final String name;
    private final int type;
    private final long duration;
    private final int flags;

    /**
     * Copies each Builder field as it is. The extras reference is shared with the builder, so
     * later changes to that JSONObject show through this snapshot.
     */
    public ConfigSnapshot(Builder builder) {
        this.timestamp = builder.timestamp;
        this.extras = builder.extras;
        this.name = builder.name;
        this.type = builder.type;
        this.duration = builder.duration;
        this.flags = builder.flags;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfigSnapshot that = (ConfigSnapshot) o;

        if (timestamp != that.timestamp) return false;
        if (type != that.type) return false;
        if (duration != that.duration) return false;

        if (flags != that.flags) return false;
        // Android's org.json JSONObject does not override equals, so extras match only when both
        // sides hold the same object or both are null.
        if (extras != null ? !extras.equals(that.extras) : that.extras != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier pattern. Each long is folded to an int by XOR-ing its high
        // and low 32 bits; for example, timestamp 0x1_00000002 gives 1 ^ 2 = 3.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + flags;
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static final class Builder {

        private long timestamp;
        private JSONObject extras;
        private String name;
        /**
         * An unset type reads back as -1 rather than 0.
         */
        private int type = -1;
        private long duration;
        private int flags;

        public Builder timestampValue(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder extras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Writes the duration field; the snapshot's timestamp is set by timestampValue.
         */
        public Builder timestamp(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder flags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * The builder can be reused. Each build() captures its current values into a new snapshot,
         * and all snapshots share the same extras reference.
         */
        public ConfigSnapshot build() {
            return new ConfigSnapshot(this);
        }
    }
}
