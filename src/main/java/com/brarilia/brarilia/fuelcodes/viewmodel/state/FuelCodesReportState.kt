/*
 * Three stateless outcomes for a fuel-codes report, matched exhaustively with when.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel.state

sealed class FuelCodesReportState {
    object Loading : FuelCodesReportState()
    object Success : FuelCodesReportState()
    object Failure : FuelCodesReportState()
}
