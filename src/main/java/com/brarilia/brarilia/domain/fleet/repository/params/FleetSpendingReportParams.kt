/*
 * Bundles fleet id and report type into GetFleetSpendingReportUseCase's single input.
 */
package com.brarilia.brarilia.domain.fleet.repository.params

import com.brarilia.brarilia.domain.spendingreport.params.ReportType

data class FleetSpendingReportParams(
    val fleetId: Int,
    val reportType: ReportType
)
