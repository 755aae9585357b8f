/*
 * Pairs a byte payload with one of four type codes.
 */
package com.alvotia.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayloadHolder {

    /**
     * The IntDef below limits constructor arguments to these four values for lint only; with
     * source retention, nothing checks them at runtime.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    private final byte[] payload;
    private final int type;

    public PayloadHolder(byte[] payload, @SourceRetention int type) {
        // The array is kept and returned as the same reference, so changes made by either side are
        // seen by both.
        this.payload = payload;
        this.type = type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    @IntDef({TYPE_NONE, TYPE_FIRST, TYPE_SECOND, TYPE_THIRD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {
    }
}
