/*
 * A transaction event subtype with no members. The wrapped transaction supplies the reservation id
 * through TransactionEvent.
 */
package com.brarilia.brarilia.pusher.event;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public final class TransactionUpdatedEvent extends TransactionEvent {
    public TransactionUpdatedEvent(TransactionUiModel transactionUiModel) {
        super(transactionUiModel);
    }
}
