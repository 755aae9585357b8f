/*
 * Holds one shared value, created lazily from r4.d on first access.
 */
package com.amplitude;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class i {
    public static final Lazy a = LazyKt.lazy(r4.d);
}
