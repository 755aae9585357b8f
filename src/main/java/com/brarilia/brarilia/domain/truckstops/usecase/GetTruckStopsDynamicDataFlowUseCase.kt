/*
 * Returns the dynamic-data repository's Flow for the String passed as params, wrapped in that
 * repository's own Result.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexFlowableUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository
import kotlinx.coroutines.flow.Flow

/**
 * Flow use case to listen for updates to dynamic data
 */
class GetTruckStopsDynamicDataFlowUseCase(
    private val truckStopsDynamicDataRepository: TruckStopsDynamicDataRepository,
) : ComplexFlowableUseCase<String, TruckStopDynamicDataEntity> {

    /**
     * No mapping is done here, so any failure Result from the repository reaches the caller
     * unchanged.
     */
    override fun getResult(params: String): Result<Flow<TruckStopDynamicDataEntity>> {
        return truckStopsDynamicDataRepository.getFlow(params)
    }
}
