/*
 * Opens CheckoutActivity from the truck stop details screen when invoked. It builds the intent
 * with CheckoutActivity.Companion.createIntent from the stored label and address. It then returns
 * Unit so it can serve as a Kotlin no-argument callback.
 */
package com.brarilia.brarilia.truckstop;

import android.content.Context;

import com.brarilia.brarilia.checkout.CheckoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TruckStopCheckoutAction implements Function0 {
    // Both modes open the checkout screen for this truck stop.
    public final int mode;
    public final TruckStopDetailsActivity activity;
    public final String address;
    public final String label;

    /**
     * The parameter order is label, then address, which is the reverse of the field declaration
     * order. str becomes label and str2 becomes address, so swapping arguments at a call site
     * would swap them in checkout.
     */
    public TruckStopCheckoutAction(TruckStopDetailsActivity truckStopDetailsActivity, String str, String str2, int i) {
        this.mode = i;
        this.activity = truckStopDetailsActivity;
        this.label = str;
        this.address = str2;
    }

    @Override
    public final Object invoke() {
        String str;
        String str2;
        switch (this.mode) {
            case 0:
                // The activity is both the context that starts the new screen and the context
                // handed to createIntent.
                Context sourceContext = this.activity;
                str = this.label;
                str2 = this.address;
                // Both branches pass identical arguments (no entry point), so mode has no effect on
                // the launched intent.
                sourceContext.startActivity(CheckoutActivity.Companion.createIntent(sourceContext, str, str2, null));
                // Returning Unit.INSTANCE meets the Function0 contract expected by Kotlin callers
                // of a Unit-returning lambda.
                return Unit.INSTANCE;
            default:
                Context sourceContext2 = this.activity;
                str = this.label;
                str2 = this.address;
                sourceContext2.startActivity(CheckoutActivity.Companion.createIntent(sourceContext2, str, str2, null));
                return Unit.INSTANCE;
        }
    }
}
