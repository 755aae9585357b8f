/*
 * Use case that passes search parameters straight to the truck stops preview repository's
 * searchInBounds and returns its Result of truck stop previews unchanged.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity
import com.brarilia.brarilia.domain.onboarding.repository.SearchParams
import com.brarilia.brarilia.domain.onboarding.repository.TruckStopsPreviewRepository

class SearchTruckStopsInBoundsUseCase(
        private val truckStopsPreviewRepository: TruckStopsPreviewRepository
) : ComplexUseCase<SearchParams, List<TruckStopPreviewEntity>> {

    /**
     * The repository's Result is returned as is, so handling success and failure is left to the
     * caller.
     */
    override suspend fun getResult(param: SearchParams): Result<List<TruckStopPreviewEntity>> =
        truckStopsPreviewRepository.searchInBounds(param)
}
