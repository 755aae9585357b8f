/*
 * A transaction event subtype with no members. It forwards the transaction to TransactionEvent,
 * which derives the reservation id.
 */
package com.brarilia.brarilia.pusher.event;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public final class TransactionCreatedEvent extends TransactionEvent {
    public TransactionCreatedEvent(TransactionUiModel transactionUiModel) {
        super(transactionUiModel);
    }
}
