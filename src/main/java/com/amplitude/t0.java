/*
 * Gson-serialized capture times, plus unique error messages kept in insertion order. The transient
 * a and b are left out of serialization.
 */
package com.amplitude;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class t0 {
    @SerializedName("captureMs")
    public List<Long> c = new ArrayList<>();
    @SerializedName("errorMessages")
    public Set<String> d = new LinkedHashSet<>();

    public transient long b;
    public transient int a;
}
