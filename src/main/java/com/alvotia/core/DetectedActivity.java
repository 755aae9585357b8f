/*
 * Immutable value pairing an activity type code with a timestamp; two instances are equal only
 * when both the code and the timestamp match.
 */
package com.alvotia.core;

public class DetectedActivity implements ActivityResult2 {

    private final int type;
    private final long timestamp;

    /**
     * Codes 1 and 2 have their own labels; any other code, including 0 and negative values, gets
     * the unknown label.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "[INDOOR]";
            case 2:
                return "[OUTDOOR]";
            default:
                return "[UNKNOWN]";
        }
    }

    public int getType() {
        return type;
    }

    public DetectedActivity(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DetectedActivity that = (DetectedActivity) o;

        if (type != that.type) return false;
        return timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        int result = type;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves. Example:
        // timestamp 4294967297 has high half 1 and low half 1, so it folds to 0 and the hash is 31
        // * type.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
