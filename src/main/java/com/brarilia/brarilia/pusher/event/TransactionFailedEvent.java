/*
 * A transaction event subtype with no extra state. The reservation id is read through
 * TransactionEvent.
 */
package com.brarilia.brarilia.pusher.event;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public final class TransactionFailedEvent extends TransactionEvent {
    public TransactionFailedEvent(TransactionUiModel transactionUiModel) {
        super(transactionUiModel);
    }
}
