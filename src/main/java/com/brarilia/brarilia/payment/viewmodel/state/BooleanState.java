/*
 * PaymentState carrying one boolean flag fixed at construction.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public final class BooleanState extends PaymentState {

    public final boolean enabled;

    public BooleanState(boolean z) {
        enabled = z;
    }
}
