/*
 * Abstract Gson-serialized base holding an id and a type; only the id is exposed, through a().
 */
package com.amplitude;

import com.google.gson.annotations.SerializedName;

public abstract class F1 {
    @SerializedName("id")
    private final int a;

    @SerializedName("type")
    private final int b;

    public F1(int id, int type) {
        this.a = id;
        this.b = type;
    }

    public final int a() {
        return a;
    }
}
