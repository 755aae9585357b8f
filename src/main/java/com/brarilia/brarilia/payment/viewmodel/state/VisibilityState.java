/*
 * ActionState carrying one boolean flag fixed at construction.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public final class VisibilityState extends ActionState {

    public final boolean enabled;

    public VisibilityState(boolean z) {
        enabled = z;
    }
}
