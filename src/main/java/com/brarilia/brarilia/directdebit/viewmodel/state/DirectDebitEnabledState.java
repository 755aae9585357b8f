/*
 * A DirectDebitState that carries one enabled flag, fixed when the object is created.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state;

public final class DirectDebitEnabledState extends DirectDebitState {
    public final boolean enabled;

    public DirectDebitEnabledState(boolean enabled) {
        this.enabled = enabled;
    }
}
