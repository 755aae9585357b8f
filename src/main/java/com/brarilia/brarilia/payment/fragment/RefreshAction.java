/*
 * Closes a PaymentMethodOptionsFragment through dismissSafely when invoked and returns
 * Unit.INSTANCE. Both mode branches do the same thing, so the mode value given to the constructor
 * does not change the outcome.
 */
package com.brarilia.brarilia.payment.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    /**
     * Read only by the switch in invoke; 0 and every other value lead to the same dismissal.
     */
    public final int mode;
    public final PaymentMethodOptionsFragment fragment;

    public RefreshAction(PaymentMethodOptionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (mode) {
            case 0: {
                PaymentFragmentCompanion paymentFragmentCompanion = PaymentMethodOptionsFragment.Companion;
                PaymentMethodOptionsFragment paymentMethodOptionsFragment = fragment;
                paymentMethodOptionsFragment.dismissSafely();
                return Unit.INSTANCE;
            }
            default: {
                PaymentFragmentCompanion paymentFragmentCompanion2 = PaymentMethodOptionsFragment.Companion;
                PaymentMethodOptionsFragment paymentMethodOptionsFragment2 = fragment;
                paymentMethodOptionsFragment2.dismissSafely();
                return Unit.INSTANCE;
            }
        }
    }
}
