/*
 * Issues increasing ints from a shared, lazily created AtomicInteger; a() returns the incremented
 * value.
 */
package com.amplitude;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class o0 {
    public static final Lazy a = LazyKt.lazy(l0.d);

    public static int a() {
        return ((AtomicInteger) a.getValue()).incrementAndGet();
    }
}
