/*
 * Holds twenty shared values, each created lazily from a factory object the first time it is read.
 * All but a use Kotlin's default synchronized lazy mode, so their factories run at most once even
 * under concurrent reads.
 */
package com.amplitude;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class u2 {
    /**
     * PUBLICATION mode lets concurrent first readers each run the factory, but every reader sees
     * the first stored result.
     */
    public static final Lazy a = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, q0.d);
    public static final Lazy b = LazyKt.lazy(o2.d);
    public static final Lazy c = LazyKt.lazy(n0.d);
    public static final Lazy d = LazyKt.lazy(s0.d);
    public static final Lazy e = LazyKt.lazy(i0.d);
    public static final Lazy f = LazyKt.lazy(x0.d);
    public static final Lazy g = LazyKt.lazy(v0.d);
    public static final Lazy h = LazyKt.lazy(z1.d);
    public static final Lazy i = LazyKt.lazy(c2.d);
    public static final Lazy j = LazyKt.lazy(a1.d);
    public static final Lazy k = LazyKt.lazy(e2.d);
    public static final Lazy l = LazyKt.lazy(a2.d);
    public static final Lazy m = LazyKt.lazy(e1.d);
    public static final Lazy n = LazyKt.lazy(w1.d);
    public static final Lazy o = LazyKt.lazy(k0.d);
    public static final Lazy p = LazyKt.lazy(z.d);
    public static final Lazy q = LazyKt.lazy(d0.d);
    public static final Lazy r;
    public static final Lazy s;
    public static final Lazy t;

    static {
        LazyKt.lazy(f2.d);
        // Assigned in the static block after the field initializers, in source order.
        r = LazyKt.lazy(i2.d);
        s = LazyKt.lazy(m2.d);
        t = LazyKt.lazy(r1.d);
    }
}
