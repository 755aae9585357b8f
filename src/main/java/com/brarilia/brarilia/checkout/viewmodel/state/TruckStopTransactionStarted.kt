/*
 * An EmptyState2 subtype with the same truck stop and transaction fields as
 * TruckStopTransactionCompleted.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopTransactionStarted(
    val truckStop: TruckStopMinimalUiModel,
    val transaction: TransactionUiModel
): EmptyState2()
