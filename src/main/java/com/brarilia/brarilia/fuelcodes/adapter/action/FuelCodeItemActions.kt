/*
 * Events a transaction row can send through the adapter's actions callback; two of them carry the
 * whole transaction model, and one carries only a reservation id.
 */
package com.brarilia.brarilia.fuelcodes.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem

sealed class FuelCodeItemActions: Action<FuelCodesListItem.Transaction> {
    class ViewTransaction(val fuelCode: TransactionUiModel): FuelCodeItemActions()
    class RequestRefund(val fuelCode: TransactionUiModel): FuelCodeItemActions()
    class ViewReservation(val reservationId: String): FuelCodeItemActions()
}
