/*
 * A transaction event subtype adding nothing. It wraps the transaction, and TransactionEvent
 * supplies the reservation id from it.
 */
package com.brarilia.brarilia.pusher.event;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public final class TransactionCompletedEvent extends TransactionEvent {
    public TransactionCompletedEvent(TransactionUiModel transactionUiModel) {
        super(transactionUiModel);
    }
}
