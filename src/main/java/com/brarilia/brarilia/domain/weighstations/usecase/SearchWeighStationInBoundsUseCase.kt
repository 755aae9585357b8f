/*
 * Finds the weigh stations inside the area described by SearchBounds with one repository call and
 * no filtering of its own.
 */
package com.brarilia.brarilia.domain.weighstations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.repository.SearchBounds
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository

class SearchWeighStationInBoundsUseCase(
    private val weighStationsRepository: WeighStationsRepository
) : ComplexUseCase<SearchBounds, List<WeighStationEntity>> {

    /**
     * The bounds are forwarded untouched, so any ordering, validation or empty result comes from
     * the repository.
     */
    override suspend fun getResult(params: SearchBounds): Result<List<WeighStationEntity>> =
        weighStationsRepository.searchInBounds(bounds = params)

}
