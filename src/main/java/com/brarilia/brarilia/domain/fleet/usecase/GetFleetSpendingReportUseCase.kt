/*
 * Produces a fleet spending report by unpacking FleetSpendingReportParams into the arguments
 * getFleetSpendingReport expects, returning its Result unchanged.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.repository.params.FleetSpendingReportParams
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity

class GetFleetSpendingReportUseCase(
    private val fleetRepository: FleetRepository
) : ComplexUseCase<FleetSpendingReportParams, SpendingReportEntity> {
    override suspend fun getResult(params: FleetSpendingReportParams): Result<SpendingReportEntity> {
        // Argument order follows the repository signature: fleetId first, reportType second.
        return fleetRepository.getFleetSpendingReport(params.fleetId, params.reportType)
    }
}
