package com.brarilia.brarilia.fuelcodes.model

import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem

/**
 * readyToUse already holds list rows, while completed holds TransactionUiModel values.
 */
data class FuelCodesReportModel(
    val readyToUse: List<FuelCodesListItem.Transaction>,
    val completed: List<TransactionUiModel>,
)
