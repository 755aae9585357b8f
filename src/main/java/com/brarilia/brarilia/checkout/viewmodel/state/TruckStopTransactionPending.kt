/*
 * An EmptyState2 subtype pairing a truck stop and a transaction, plus an isPending flag that the
 * other truck stop transaction states lack.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopTransactionPending(
    val truckStop: TruckStopMinimalUiModel,
    val transaction: TransactionUiModel,
    val isPending: Boolean
): EmptyState2()
