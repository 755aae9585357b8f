package com.brarilia.brarilia.domain.truckstops.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams

class UpdateTruckStopUseCase(
    private val truckStopsRepository: TruckStopsRepository
) : ComplexUseCase<GetStopByIdParams, TruckStopEntity> {
    override suspend fun getResult(params: GetStopByIdParams): Result<TruckStopEntity> {
        val result =
            truckStopsRepository.getById(params, StorageSource.RemoteStorage(""))

        // A failed remote fetch is returned as is, and local storage is left untouched.
        if (result is Result.Failure)
            return result

        result as Result.Success

        // Only Brarilia stops are saved locally. Any other stop is removed from storage and recent
        // searches, but is still returned.
        if (result.data.isBrarilia) {
            truckStopsRepository.save(StorageSource.LocalStorage, result.data)
        } else {
            // remove the truck stop from the stored stops and the recent searches
            truckStopsRepository.delete(listOf(result.data.id))
            truckStopsRepository.deleteRecentSearched(listOf(result.data.id))
        }

        return Result.Success(result.data)
    }
}
