/*
 * Declares the suspend contract that the reservation use cases call, with every outcome wrapped in
 * Result rather than thrown. The use cases in this package pair calls in a fixed order: register
 * is followed by saveBrariliaPay, and cancel is followed by deleteBrariliaPay. So the local set
 * changes only after the server step succeeds.
 */
package com.brarilia.brarilia.domain.reservations.repository

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.params.CancellationParams
import com.brarilia.brarilia.domain.reservations.repository.params.GetAllReservationsParams
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams

/**
 * Reservation storage. The BrariliaPay methods manage a separate local set of reservations:
 * register results are added to it, and cancel, expire and delete remove from it.
 */
interface ReservationsRepository {
    suspend fun getRemote(id: String): Result<ReservationEntity>

    suspend fun getFromMemory(id: String): Result<ReservationEntity>

    /**
     * The nullable entity lets a successful lookup report that the truck stop has no reservation.
     */
    suspend fun getByTruckStop(truckStopId: String): Result<ReservationEntity?>

    suspend fun getAll(params: GetAllReservationsParams): Result<List<ReservationEntity>>

    suspend fun register(params: CreateReservationParams): Result<ReservationEntity>

    suspend fun cancel(params: CancellationParams): Result<Boolean>

    suspend fun getAllBrariliaPay(from: DataSourceType): Result<List<ReservationEntity>>

    suspend fun deleteAllBrariliaPay(): Result<Boolean>

    suspend fun deleteBrariliaPay(reservationId: String): Result<Boolean>

    suspend fun saveAllBrariliaPay(reservations: List<ReservationEntity>): Result<Boolean>

    suspend fun saveBrariliaPay(reservation: ReservationEntity): Result<Boolean>

    suspend fun saveAll(reservations: List<ReservationEntity>): Result<Boolean>

    suspend fun deleteAll(): Result<Boolean>

    /**
     * These three methods keep one string value apart from the reservation lists, and it is read,
     * written and cleared on its own.
     */
    suspend fun getReservationForNextSession(): Result<String?>

    suspend fun saveReservationForNextSession(params: String): Result<Boolean>

    suspend fun deleteReservationForNextSession(): Result<Boolean>
}
