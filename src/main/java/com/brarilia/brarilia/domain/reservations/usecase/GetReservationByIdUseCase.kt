/*
 * Loads one reservation either from memory or from the remote source, depending on the params'
 * data strategy. A cached reservation that requires 3DS but lacks a payment token or client secret
 * is fetched again remotely, but only when forceUpdateIfNeeded is set. Each successful remote
 * fetch is saved through saveBrariliaPay when shouldSavePay is true.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams

class GetReservationByIdUseCase(
    private val reservationsRepository: ReservationsRepository,
) : ComplexUseCase<GetReservationParams, ReservationEntity> {

    override suspend fun getResult(params: GetReservationParams): Result<ReservationEntity> {
        if (params.dataStrategy is DataSourceType.Cache) {
            val result = reservationsRepository.getFromMemory(params.reservationId)

            // A failed memory lookup is returned as it is, with no remote fallback; only a
            // successful cached reservation can trigger the refetch.
            if (result is Result.Success && params.forceUpdateIfNeeded) {
                result.data.let { reservation ->
                    if (reservation.requires3ds() && (reservation.paymentToken == null || reservation.clientSecret == null)) {
                        return remoteFetch(reservationId = reservation.id, shouldSavePay = params.shouldSavePay)
                    }
                }
            }

            return result
        }

        // Any strategy other than Cache goes straight to the remote source.
        return remoteFetch(reservationId = params.reservationId, shouldSavePay = params.shouldSavePay)
    }

    private suspend fun remoteFetch(reservationId: String, shouldSavePay: Boolean): Result<ReservationEntity> {
        val result = reservationsRepository.getRemote(reservationId)

        if (result is Result.Success && shouldSavePay) {
            reservationsRepository.saveBrariliaPay(result.data)
        }

        return result
    }
}
