/*
 * Supplies either the host activity (index 0) or the SpendAccountFragment itself (any other index)
 * when invoked.
 */
package com.brarilia.brarilia.spendaccount;

import kotlin.jvm.functions.Function0;

public final class SpendAccountActivityProvider implements Function0 {
    public final int i;
    public final SpendAccountFragment receiver;

    public SpendAccountActivityProvider(SpendAccountFragment spendAccountFragment, int i) {
        this.i = i;
        this.receiver = spendAccountFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when this runs.
                return this.receiver.requireActivity();
            default:
                return this.receiver;
        }
    }
}
