/*
 * Shared constant pair of null and an empty list.
 */
package com.amplitude;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class n4 {
    public static final Pair a = new Pair(null, CollectionsKt.emptyList());
}
