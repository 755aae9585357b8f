/*
 * Describes the remote reservation operations that the data layer exposes. Each returns a Result,
 * so failures come back as values instead of raw HTTP responses.
 */
package com.brarilia.brarilia.data.reservations.datasource.remote

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.params.CancellationParams
import com.brarilia.brarilia.domain.reservations.repository.params.GetAllReservationsParams
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams

interface ReservationsRemoteDataSource {

    suspend fun register(params: CreateReservationParams): Result<ReservationEntity>

    /**
     * A Boolean result reports whether the cancellation succeeded.
     */
    suspend fun cancel(params: CancellationParams): Result<Boolean>

    suspend fun getAll(params: GetAllReservationsParams): Result<List<ReservationEntity>>

    suspend fun getAllBrariliaPay(): Result<List<ReservationEntity>>

    suspend fun get(id: String): Result<ReservationEntity>
}
