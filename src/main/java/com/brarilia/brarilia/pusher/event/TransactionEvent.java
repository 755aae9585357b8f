/*
 * Base for transaction events. It holds a TransactionUiModel and derives the reservation id from
 * that model's entity, so transaction and reservation events share one id lookup.
 */
package com.brarilia.brarilia.pusher.event;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public abstract class TransactionEvent implements ReservationIdentifiable {

    public final TransactionUiModel transaction;

    public TransactionEvent(TransactionUiModel transactionUiModel) {
        this.transaction = transactionUiModel;
    }

    @Override // com.brarilia.brarilia.pusher.event.ReservationIdentifiable
    public final String getReservationId() {
        // Two hops on every call: the transaction and its entity must both be non-null, or this
        // throws NullPointerException.
        return this.transaction.getEntity().getReservationId();
    }
}
