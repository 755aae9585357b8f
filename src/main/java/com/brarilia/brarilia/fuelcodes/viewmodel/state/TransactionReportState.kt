/*
 * Only Success carries data, a FuelCodesReportModel. Empty and Cancel are singleton outcomes kept
 * separate from Failure, so a when must handle each one.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel.state

import com.brarilia.brarilia.fuelcodes.model.FuelCodesReportModel

sealed class TransactionReportState {
    object Loading : TransactionReportState()
    object Empty : TransactionReportState()
    class Success(val report: FuelCodesReportModel) : TransactionReportState()
    object Failure : TransactionReportState()
    object Cancel : TransactionReportState()
}
