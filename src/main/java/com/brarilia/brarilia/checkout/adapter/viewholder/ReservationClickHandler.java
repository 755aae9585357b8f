/*
 * Adapts a fleet pay list item into a no-argument callback that sends an action wrapping the
 * item's fleetPay to an optional listener.
 */
package com.brarilia.brarilia.checkout.adapter.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.brarilia.brarilia.checkout.adapter.actions.FleetPayAction;
import com.brarilia.brarilia.checkout.adapter.actions.PaymentMethodSelectAction;
import com.brarilia.brarilia.checkout.adapter.model.FleetPayItem;

public final class ReservationClickHandler implements Function0 {
    public final FleetPayItem model;
    public final int onClick;
    public final Function1 writePatch;

    public ReservationClickHandler(Function1 callback, FleetPayItem fleetPayItem, int i) {
        this.onClick = i;
        this.writePatch = callback;
        this.model = fleetPayItem;
    }

    @Override
    public final Object invoke() {
        // Code 0 sends FleetPayAction. Every other code, negative values included, sends
        // PaymentMethodSelectAction with the same fleetPay.
        switch (this.onClick) {
            case 0: {
                Function1 callback = this.writePatch;
                // Skipped when no listener was supplied; Unit is returned either way.
                if (callback != null) {
                    callback.invoke(new FleetPayAction(this.model.fleetPay));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.writePatch;
                if (callback != null) {
                    callback.invoke(new PaymentMethodSelectAction(this.model.fleetPay));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
