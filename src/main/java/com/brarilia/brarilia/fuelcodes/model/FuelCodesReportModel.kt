package com.brarilia.brarilia.fuelcodes.model

import com.brarilia.brarilia.checkout.model.TransactionUIModel
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem

/**
 * readyToUse already holds list rows, while completed holds TransactionUIModel values.
 */
data class FuelCodesReportModel(
    val readyToUse: List<FuelCodesListItem.Transaction>,
    val completed: List<TransactionUIModel>,
)
