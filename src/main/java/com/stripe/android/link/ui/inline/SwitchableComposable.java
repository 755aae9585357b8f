/*
 * Stores one modifier and forwards it, on invoke, to one of four calls chosen by variant. Variant
 * 0 calls l0.b, 1 calls com.stripe.android.link.ui.oauth.i.c, and 2 calls oauth.i.d. Any other
 * value calls com.stripe.android.ui.core.elements.d.a. The constructor's changed argument is not
 * kept. Each branch passes a fixed mask through b.D, and the mask given to invoke is ignored.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;

    public SwitchableComposable(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int variant = this.variant;
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0:
                {
                    // Variant 0 uses 7, while the other three branches each use 1.
                    int flags = androidx.compose.runtime.b.D(7);
                    l0.b(this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = androidx.compose.runtime.b.D(1);
                    com.stripe.android.link.ui.oauth.i.c(this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = androidx.compose.runtime.b.D(1);
                    com.stripe.android.link.ui.oauth.i.d(this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.b.D(1);
                    // Reached for 3 and above or for any negative variant.
                    com.stripe.android.ui.core.elements.d.a(this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
