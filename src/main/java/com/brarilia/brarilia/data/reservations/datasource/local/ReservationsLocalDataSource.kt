/*
 * Declares the local reservation store: suspend calls that save, read and delete ReservationEntity
 * values, plus save, get and delete of one reservation id kept for the next session. Writes and
 * deletes return a Boolean Result; reads return the entity, the list or the id.
 */
package com.brarilia.brarilia.data.reservations.datasource.local

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity

interface ReservationsLocalDataSource {
    suspend fun saveAllBrariliaPay(reservations: List<ReservationEntity>): Result<Boolean>
    suspend fun saveAll(reservations: List<ReservationEntity>): Result<Boolean>
    suspend fun save(reservation: ReservationEntity): Result<Boolean>
    /**
     * Returns a single entity rather than a list, so an implementation must pick one match or fail
     * when there is none.
     */
    suspend fun getByTruckStop(truckStopId: String): Result<ReservationEntity>
    suspend fun getAll(): Result<List<ReservationEntity>>
    suspend fun delete(reservationId: String): Result<Boolean>
    suspend fun deleteReservationIdForNextSession(): Result<Boolean>
    suspend fun deleteAllBrariliaPay(): Result<Boolean>
    suspend fun deleteAll(): Result<Boolean>
    suspend fun saveReservationIdForNextSession(params: String): Result<Boolean>
    suspend fun getReservationIdForNextSession(): Result<String>
}
