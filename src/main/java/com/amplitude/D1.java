/*
 * Gson-serialized record of a node id, a type and x/y coordinates. The constructor always sets
 * source and pointerType to 2.
 */
package com.amplitude;

import com.google.gson.annotations.SerializedName;

public final class D1 {

    @SerializedName("id")
    private final int a;
    @SerializedName("type")
    private final int b;
    @SerializedName("x")
    private final int c;
    @SerializedName("y")
    private final int d;
    @SerializedName("source")
    private final int e;
    @SerializedName("pointerType")
    private final int f;

    public D1(int nodeId, int type, int x, int y) {
        this.a = nodeId;
        this.b = type;
        this.c = x;
        this.d = y;
        e = 2;
        f = 2;
    }
}
