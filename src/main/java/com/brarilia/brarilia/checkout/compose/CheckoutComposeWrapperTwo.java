/*
 * Uses the same dispatch pattern as CheckoutComposeWrapper, but without a readOnly flag. invoke
 * takes a Composer and an Integer mask and, depending on the onAction code fixed at construction,
 * calls AllSetToFuelSection, EnterManuallyTextKt.a or PaymentMethodVerticalLayoutUIKt.a with the
 * stored callback.
 */
package com.brarilia.brarilia.checkout.compose;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.addresselement.EnterManuallyTextKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutComposeWrapperTwo implements Function2 {
    public final int onAction;
    public final Function0 writePatch;
    public final int changed;

    public CheckoutComposeWrapperTwo(Function0 callback, int changed, int action) {
        this.onAction = action;
        this.writePatch = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        int action = this.onAction;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (action) {
            case 0:
                // The mask is unboxed only so that a null argument fails here with
                // NullPointerException; its value is ignored in this branch.
                num.intValue();
                // The force bit is ORed into the stored flags before normalizing, so a stored
                // changed of 0 goes in as 1.
                CheckoutScreen.AllSetToFuelSection(this.writePatch, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Other codes, negative ones included, hand over the raw changed value and the
                // mask, and return whatever the callee returns.
                i = num.intValue();
                return EnterManuallyTextKt.a(this.writePatch, this.changed, composer, i);
            default:
                i = num.intValue();
                return PaymentMethodVerticalLayoutUIKt.a(this.writePatch, this.changed, composer, i);
        }
    }
}
