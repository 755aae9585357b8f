/*
 * Gson-serialized event carrying a type, a timestamp, an arbitrary data payload and a sequence id.
 * All four fields are final and are set only by the constructor.
 */
package com.amplitude;

import com.google.gson.annotations.SerializedName;

/**
 * Base event class
 */
public class q1 {
    @SerializedName("type")
    private final int a;

    @SerializedName("timestamp")
    private final long b;

    @SerializedName("data")
    private final Object c;

    @SerializedName("seqId")
    private final long d;

    public q1(int type, long timestamp, Object data, long seqId) {
        this.a = type;
        this.b = timestamp;
        this.c = data;
        this.d = seqId;
    }
}
