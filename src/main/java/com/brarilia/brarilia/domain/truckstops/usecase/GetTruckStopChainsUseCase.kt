/*
 * Returns the truck stop chains exactly as the repository provides them, with no filtering or
 * mapping. The result type is inferred from the repository call.
 */
package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository

class GetTruckStopChainsUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : SimpleUseCase<List<TruckStopChainEntity>> {
    override suspend fun getResult() = truckStopsRepository.getTruckStopChains()
}
