/*
 * Gson-serialized id together with a parentId that may be null.
 */
package com.amplitude;

import com.google.gson.annotations.SerializedName;

public final class K1 {
    @SerializedName("id")
    private final int a;

    @SerializedName("parentId")
    private final Integer b;

    public K1(int id, Integer parentId) {
        this.a = id;
        this.b = parentId;
    }
}
