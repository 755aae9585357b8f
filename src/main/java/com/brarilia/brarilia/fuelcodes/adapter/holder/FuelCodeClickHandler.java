/*
 * Click callback for fuel-code list rows that turns the bound FuelCodeItem into a
 * ReservationAction or a TransactionAction and passes it to the listener. The variant fixed at
 * construction decides how the item is cast and which action is built. Every branch returns Unit
 * and does nothing when the listener is null.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;
import com.brarilia.brarilia.fuelcodes.adapter.action.ReservationAction;
import com.brarilia.brarilia.fuelcodes.adapter.action.TransactionAction;
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem;
import com.brarilia.brarilia.reservation.model.ReservationUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FuelCodeClickHandler implements Function0 {
    public final int variant;
    public final Function1 listener;
    public final FuelCodeItem item;

    /**
     * Shortcut for variant 0, the reservation-row behaviour.
     */
    public FuelCodeClickHandler(FuelCodeItem item, Function1 listener) {
        this.variant = 0;
        this.listener = listener;
        this.item = item;
    }

    /**
     * Variant 1 needs a TransactionUiModel and branches on payment failure. Variant 2, like any
     * other value, needs a TransactionUiModel and only ever emits reservation actions.
     */
    public FuelCodeClickHandler(FuelCodeItem item, Function1 listener, int variant) {
        this.variant = variant;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Reservation row
                    Function1 action = listener;
                    if (action != null) {
                        // Requires the item to be a ReservationUiModel; the action carries only
                        // its entity id.
                        action.invoke(new ReservationAction(((ReservationUiModel) item).entity.getId()));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Transaction row: failed payments open their reservation instead
                    TransactionUiModel transaction = (TransactionUiModel) item;
                    boolean failed = transaction.transactionEntity.isFailed();
                    Function1 action = listener;
                    // Example: a failed transaction with a reservation id yields ReservationAction
                    // with that id; a failed one with a null id yields no call; a transaction that
                    // did not fail yields a TransactionAction carrying the whole model.
                    if (failed) {
                        String reservationId = transaction.transactionEntity.getReservationId();
                        if (reservationId != null && action != null) {
                            action.invoke(new ReservationAction(reservationId));
                        }
                    } else if (action != null) {
                        action.invoke(new TransactionAction(transaction));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Transaction row that always opens its reservation, if any
                    String reservationId = ((TransactionUiModel) item).transactionEntity.getReservationId();
                    // A transaction without a reservation id is ignored, even when a listener is
                    // set.
                    if (reservationId != null) {
                        Function1 action = listener;
                        if (action != null) {
                            action.invoke(new ReservationAction(reservationId));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
