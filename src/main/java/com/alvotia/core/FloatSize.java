/*
 * Mutable float width and height pair. It can be built from an Android Rect or from JSON, is
 * written back to JSON through PointJsonMapper, and compares by value on both fields.
 */
package com.alvotia.core;

import android.graphics.Rect;

import org.json.JSONObject;

public class FloatSize implements JsonConvertible {
    public float width;
    public float height;

    /**
     * Rect gives int width and height, which are widened to float here.
     */
    public static FloatSize fromRect(Rect rect) {
        return new FloatSize(rect.width(), rect.height());
    }

    public FloatSize() {
    }

    /**
     * The fields start at zero and are then filled by PointJsonMapper; a parse failure propagates
     * as AlvotiaParseException.
     */
    public FloatSize(JSONObject json) throws AlvotiaParseException {
        this();
        fromJson(json);
    }

    public void set(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void fromJson(JSONObject json) throws AlvotiaParseException {
        PointJsonMapper.fromJson(this, json);
    }

    @Override
    public JSONObject toJson() throws AlvotiaParseException {
        return PointJsonMapper.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FloatSize snapshot = (FloatSize) o;

        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        if (Float.compare(snapshot.width, width) != 0) return false;
        return Float.compare(snapshot.height, height) == 0;

    }

    @Override
    public int hashCode() {
        // A 0 by 0 size hashes to 0; -0.0f also compares equal to +0.0f here, so it contributes 0
        // too, while any other value uses its raw bits.
        int result = (width != +0.0f ? Float.floatToIntBits(width) : 0);
        result = 31 * result + (height != +0.0f ? Float.floatToIntBits(height) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns Object's default identity string, not the dimensions.
        return super.toString();
    }
}
