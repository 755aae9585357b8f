/*
 * Holds a loaded PurchasesModel report as one FuelCodesContentState.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel.state

import com.brarilia.brarilia.fuelcodes.model.PurchasesModel

class ReportState(val report: PurchasesModel): FuelCodesContentState() {
}
