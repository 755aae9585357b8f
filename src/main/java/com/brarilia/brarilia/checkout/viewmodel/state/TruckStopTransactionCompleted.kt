/*
 * An EmptyState2 subtype pairing a truck stop with a transaction UI model; its fields match
 * TruckStopTransactionStarted.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopTransactionCompleted(
    val truckStop: TruckStopMinimalUiModel,
    val transaction: TransactionUiModel
): EmptyState2()
