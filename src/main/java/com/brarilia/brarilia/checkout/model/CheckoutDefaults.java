/*
 * Holds a shared value, computed on first access from a FactoryProvider built with 10.
 */
package com.brarilia.brarilia.checkout.model;

import com.brarilia.brarilia.authentication.viewmodel.FactoryProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CheckoutDefaults {
    public static final Lazy defaultLazy = LazyKt.lazy(new FactoryProvider(10));
}
