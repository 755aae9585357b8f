/*
 * Loads one truck stop's dynamic data by passing its id and requested source straight to the
 * dynamic-data repository and returning that result.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsDynamicDataRepository

class GetTruckStopDynamicDataUseCase(
    private val truckStopsDynamicDataRepository: TruckStopsDynamicDataRepository
) : ComplexUseCase<GetTruckStopDynamicDataParams, TruckStopDynamicDataEntity> {

    /**
     * No fallback or retry here: a repository failure reaches the caller as is.
     */
    override suspend fun getResult(params: GetTruckStopDynamicDataParams): Result<TruckStopDynamicDataEntity> {
        return truckStopsDynamicDataRepository.fetch(params.truckStopId, params.source)
    }
}
