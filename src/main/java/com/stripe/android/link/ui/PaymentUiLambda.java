/*
 * Replays one of two composables for a stored DefaultPaymentUI: z.f when $$default is 0, and
 * wallet.r.d for any other value. The composer comes from invoke's first argument, and the final
 * argument is always b.D(1).
 */
package com.stripe.android.link.ui;

import com.stripe.android.link.ui.wallet.DefaultPaymentUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentUiLambda implements Function2 {
    public final int $$default;
    public final DefaultPaymentUI $ui;

    /**
     * Only i2 selects the target; i is not stored.
     */
    public PaymentUiLambda(DefaultPaymentUI defaultPaymentUI, int i, int i2) {
        this.$$default = i2;
        this.$ui = defaultPaymentUI;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.o) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o composer, int i) {
        // Only 0 is checked. Every nonzero value, including negatives, goes to wallet.r.d.
        switch (this.$$default) {
            case 0:
                z.f(this.$ui, composer, androidx.compose.runtime.b.D(1));
                return;
            default:
                com.stripe.android.link.ui.wallet.r.d(this.$ui, composer, androidx.compose.runtime.b.D(1));
                return;
        }
    }
}
