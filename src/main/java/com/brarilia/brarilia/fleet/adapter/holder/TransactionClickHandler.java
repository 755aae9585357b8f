/*
 * Click callback for a transaction row: when invoked, it wraps the stored TransactionUiModel in a
 * TransactionAction, passes it to the listener and returns Unit, as a Kotlin Function0 must.
 */
package com.brarilia.brarilia.fleet.adapter.holder;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;
import com.brarilia.brarilia.fleet.adapter.action.TransactionAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionClickHandler implements Function0 {
    public final int variant;
    public final Function1 listener;
    public final TransactionUiModel model;

    /**
     * Arguments are stored as given with no checks, so a null listener or model is accepted here.
     */
    public TransactionClickHandler(Function1 listener, TransactionUiModel model, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Every variant notifies the listener with the same transaction action.
        switch (variant) {
            case 0:
                {
                    Function1 listener = this.listener;
                    // With no listener the click is ignored, but Unit is still returned to the
                    // caller.
                    if (listener != null) {
                        listener.invoke(new TransactionAction(model));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 listener = this.listener;
                    if (listener != null) {
                        listener.invoke(new TransactionAction(model));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
