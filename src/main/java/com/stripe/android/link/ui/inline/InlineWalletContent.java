/*
 * Stores a label and a modifier and passes them, on invoke, to t.a for variant 0 or to
 * com.stripe.android.link.ui.wallet.i.a for any other value. The constructor's changed argument is
 * not stored, and each branch uses a fixed mask instead.
 */
package com.stripe.android.link.ui.inline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InlineWalletContent implements Function2 {
    public final int variant;
    public final String label;
    public final Modifier modifier;

    public InlineWalletContent(int changed, int variant, Modifier modifier, String label) {
        this.variant = variant;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int variant = this.variant;
        Composer currentComposer = (Composer) composer;
        switch (variant) {
            case 0:
                {
                    // Uses 49 regardless of the mask given to invoke; the default branch uses 1.
                    int flags = androidx.compose.runtime.b.D(49);
                    t.a(this.label, this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.b.D(1);
                    com.stripe.android.link.ui.wallet.i.a(this.label, this.modifier, currentComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
