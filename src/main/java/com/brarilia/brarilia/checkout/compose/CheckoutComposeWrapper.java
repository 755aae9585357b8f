/*
 * Bundles the arguments for a later composable call. invoke receives a Composer and an Integer
 * change mask, then dispatches on the onAction code fixed at construction. Codes 0 and 1 call
 * CheckoutScreen sections with the stored readOnly flag and callback. Codes 2 and 3 call c1.i and
 * c1.b with the same arguments. Codes 4, 5 and any other value call helpers that take the raw
 * stored changed value and the incoming mask separately, and return the helper's result.
 */
package com.brarilia.brarilia.checkout.compose;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.wallet.c1;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.AddressOptionsAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutComposeWrapper implements Function2 {
    public final boolean $readOnly;
    public final int onAction;
    public final Function0 writePatch;
    public final int changed;

    public CheckoutComposeWrapper(boolean readOnly, Function0 callback, int changed, int action) {
        this.onAction = action;
        this.$readOnly = readOnly;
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
                // For codes 0 to 3 the incoming mask is only null-checked, since getClass throws
                // on null. Its value is unused, and the flags come from the stored changed value.
                num.getClass();
                // Bit 1 is ORed into the stored flags before updateChangedFlags normalizes them,
                // the way Compose marks a forced call. For example, a stored changed of 6 goes in
                // as 7.
                CheckoutScreen.ParkingStatusSection(this.$readOnly, this.writePatch, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                CheckoutScreen.TruckSafeNavigationSection(this.$readOnly, this.writePatch, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                c1.i(this.$readOnly, this.writePatch, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                c1.b(this.$readOnly, this.writePatch, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // From here on, the stored changed value is passed unmodified next to the unboxed
                // mask, and the callee's return value replaces Unit.
                i = num.intValue();
                return CvcRecollectionScreenKt.e(this.$readOnly, this.writePatch, this.changed, composer, i);
            case 5:
                i = num.intValue();
                return CvcRecollectionScreenKt.f(this.$readOnly, this.writePatch, this.changed, composer, i);
            default:
                i = num.intValue();
                return AddressOptionsAppBarKt.a(this.$readOnly, this.writePatch, this.changed, composer, i);
        }
    }
}
