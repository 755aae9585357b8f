/*
 * Adapts a Google Pay list item into a no-argument callback. When invoked, it wraps the item's
 * googlePay value in a GooglePayAction and passes it to an optional listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.brarilia.brarilia.checkout.adapter.actions.GooglePayAction;
import com.brarilia.brarilia.checkout.adapter.model.GooglePayItem;

public final class TransactionClickHandler implements Function0 {
    /**
     * Holds the whole GooglePayItem despite its name; invoke reads the inner googlePay field from
     * it.
     */
    public final GooglePayItem googlePay;
    public final int onClick;
    public final Function1 writePatch;

    public TransactionClickHandler(Function1 callback, GooglePayItem googlePayItem, int i) {
        this.onClick = i;
        this.writePatch = callback;
        this.googlePay = googlePayItem;
    }

    @Override
    public final Object invoke() {
        // Both branches emit an identical GooglePayAction, so the onClick code has no effect on
        // what is sent.
        switch (this.onClick) {
            case 0: {
                Function1 callback = this.writePatch;
                if (callback != null) {
                    callback.invoke(new GooglePayAction(this.googlePay.googlePay));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.writePatch;
                if (callback != null) {
                    callback.invoke(new GooglePayAction(this.googlePay.googlePay));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
