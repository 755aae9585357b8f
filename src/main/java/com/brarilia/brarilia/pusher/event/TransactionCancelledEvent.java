/*
 * A transaction event subtype with no added state. Its reservation id comes from TransactionEvent
 * through the wrapped transaction.
 */
package com.brarilia.brarilia.pusher.event;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public final class TransactionCancelledEvent extends TransactionEvent {
    public TransactionCancelledEvent(TransactionUiModel transactionUiModel) {
        super(transactionUiModel);
    }
}
