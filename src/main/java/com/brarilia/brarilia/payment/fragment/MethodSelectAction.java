/*
 * Forwards a chosen PaymentMethodUiModel to the fragment's callbacks and then closes the fragment,
 * with the callback picked by an integer mode. Mode 0 reports a deletion, mode 1 a selection, and
 * any other mode a dismissal. The same model object is passed through unchanged.
 */
package com.brarilia.brarilia.payment.fragment;

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MethodSelectAction implements Function0 {
    /**
     * 0 means delete, 1 means select, and any other value means dismiss.
     */
    public final int mode;
    public final PaymentMethodOptionsFragment fragment;
    public final PaymentMethodUiModel model;

    public MethodSelectAction(PaymentMethodOptionsFragment fragment, PaymentMethodUiModel model, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Each branch reads the callbacks field at call time, so a listener attached after
     * construction is still used.
     */
    public final Object invoke() {
        switch (mode) {
            case 0: {
                PaymentMethodOptionsFragment paymentMethodOptionsFragment = fragment;
                PaymentMethodCallbacks paymentMethodCallbacks = paymentMethodOptionsFragment.callbacks;
                // A null callbacks field skips the report but not dismissSafely, so the fragment
                // closes in every case.
                if (paymentMethodCallbacks != null) {
                    paymentMethodCallbacks.onMethodDeleted(model);
                }
                paymentMethodOptionsFragment.dismissSafely();
                return Unit.INSTANCE;
            }
            case 1: {
                PaymentMethodOptionsFragment paymentMethodOptionsFragment2 = fragment;
                PaymentMethodCallbacks paymentMethodCallbacks2 = paymentMethodOptionsFragment2.callbacks;
                if (paymentMethodCallbacks2 != null) {
                    paymentMethodCallbacks2.onMethodSelected(model);
                }
                paymentMethodOptionsFragment2.dismissSafely();
                return Unit.INSTANCE;
            }
            // Negative values and values above 1 all land here.
            default: {
                PaymentMethodOptionsFragment paymentMethodOptionsFragment3 = fragment;
                PaymentMethodCallbacks paymentMethodCallbacks3 = paymentMethodOptionsFragment3.callbacks;
                if (paymentMethodCallbacks3 != null) {
                    paymentMethodCallbacks3.onMethodDismissed(model);
                }
                paymentMethodOptionsFragment3.dismissSafely();
                return Unit.INSTANCE;
            }
        }
    }
}
