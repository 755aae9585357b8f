/*
 * Stores reservation entities in a Couchbase Lite database through CouchbaseDatabaseManager, split
 * across two separate collections, and keeps one reservation id string in shared preferences. The
 * Brarilia Pay collection is written by saveAllBrariliaPay and save, read by getByTruckStop and
 * cleared by deleteAllBrariliaPay. The reservations collection is written by saveAll, read by
 * getAll, and cleared by deleteAll or, per id, by delete. Each database call returns a
 * TransactionResult, which the method turns into the domain Result; storage failures become a
 * DataStorageError carrying the original error. The three next-session methods share one
 * preference key and need no call order.
 */
package com.brarilia.brarilia.data.reservations.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Expression
import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.data.reservations.datasource.local.mapper.ReservationToDocumentModel
import com.brarilia.brarilia.data.reservations.datasource.local.mapper.ReservationsToDocumentModelList
import com.brarilia.brarilia.domain.base.Error.DataStorageError
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity

/**
 * Collection names decide which store a method touches: a reservation saved under one collection
 * is invisible to queries and deletes on the other.
 */
private const val BRARILIA_RESERVATIONS_COLLECTION = "brarilia-reservations"
private const val RESERVATIONS_COLLECTION = "reservations"
/**
 * This is a preferences key, not a collection; the save, get and delete next-session methods all
 * work on this one slot.
 */
private const val RESERVATION_REWARDS_KEY = "reservation-rewards"

/**
 * Both stores come in through the constructor and the class holds no state of its own, so every
 * call goes straight to the database manager or to preferences.
 */
class DefaultReservationsLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager,
    private val preferencesManager: SharedPreferences,
) : ReservationsLocalDataSource {
    override suspend fun saveAllBrariliaPay(reservations: List<ReservationEntity>): Result<Boolean> {
        // Writes to the Brarilia Pay collection, which getByTruckStop reads and deleteAllBrariliaPay
        // clears; getAll and delete use the other collection.
        return when (
            val result = databaseManager.insert(
                ReservationsToDocumentModelList(collectionName = BRARILIA_RESERVATIONS_COLLECTION).mapFrom(
                    reservations,
                ),
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * Mirrors saveAllBrariliaPay but targets the reservations collection, so the saved entities
     * come back from getAll and can be removed by delete or deleteAll.
     */
    override suspend fun saveAll(reservations: List<ReservationEntity>): Result<Boolean> {
        return when (
            val result = databaseManager.insert(
                ReservationsToDocumentModelList(collectionName = RESERVATIONS_COLLECTION).mapFrom(
                    reservations,
                ),
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * Goes to the Brarilia Pay collection, not the one saveAll uses, so getAll does not return this
     * reservation.
     */
    override suspend fun save(reservation: ReservationEntity): Result<Boolean> {
        // Uses the single-entity mapper with the same collection name as saveAllBrariliaPay, so a
        // reservation saved here can be found by getByTruckStop.
        return when (
            val result = databaseManager.insert(
                ReservationToDocumentModel(BRARILIA_RESERVATIONS_COLLECTION).mapFrom(reservation),
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * Wraps putString's own Boolean in Success, so a false from preferences still arrives as
     * Success(false) rather than a Failure; callers must check the value.
     */
    override suspend fun saveReservationIdForNextSession(params: String): Result<Boolean> {
        return Result.Success(
            preferencesManager.putString(
                key = RESERVATION_REWARDS_KEY,
                value = params,
            ),
        )
    }

    /**
     * There is no where clause, so this empties the whole Brarilia Pay collection and leaves the
     * reservations collection and the preference key as they are.
     */
    override suspend fun deleteAllBrariliaPay(): Result<Boolean> {
        return when (
            val result = databaseManager.deleteAll(
                params = QueryParams(collection = BRARILIA_RESERVATIONS_COLLECTION),
                modelType = ReservationEntity::class.java,
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * Does for the reservations collection what deleteAllBrariliaPay does for its own, leaving
     * Brarilia Pay documents and the stored next-session id in place.
     */
    override suspend fun deleteAll(): Result<Boolean> {
        return when (
            val result = databaseManager.deleteAll(
                params = QueryParams(collection = RESERVATIONS_COLLECTION),
                modelType = ReservationEntity::class.java,
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    override suspend fun delete(reservationId: String): Result<Boolean> {
        // Removes every document in the reservations collection whose nested value.id matches, so
        // duplicates with the same id all go. Brarilia Pay documents are untouched.
        return when (
            val result = databaseManager.deleteAll(
                params = QueryParams(
                    collection = RESERVATIONS_COLLECTION,
                    whereExpression = Expression.property("value.id").equalTo(Expression.string(reservationId)),
                ),
                modelType = ReservationEntity::class.java,
            )
        ) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * Like saveReservationIdForNextSession, this wraps the preference call's Boolean in Success
     * even when it is false.
     */
    override suspend fun deleteReservationIdForNextSession(): Result<Boolean> {
        return Result.Success(preferencesManager.delete(key = RESERVATION_REWARDS_KEY))
    }

    /**
     * A failed query becomes a DataStorageError, not an empty list, so callers can tell "nothing
     * stored" from "could not read".
     */
    override suspend fun getAll(): Result<List<ReservationEntity>> {
        return when (
            val result = databaseManager.query(
                params = QueryParams(collection = RESERVATIONS_COLLECTION),
                modelType = ReservationEntity::class.java,
            )
        ) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * Matches the nested value.truckStopId field and asks the manager only for the first hit, so
     * when several reservations share a truck stop, one of them is returned.
     */
    override suspend fun getByTruckStop(truckStopId: String): Result<ReservationEntity> {
        return when (
            val result = databaseManager.first(
                params = QueryParams(
                    collection = BRARILIA_RESERVATIONS_COLLECTION,
                    whereExpression = Expression.property("value.truckStopId").equalTo(
                        Expression.string(
                            truckStopId,
                        ),
                    ),
                ),
                modelType = ReservationEntity::class.java,
            )
        ) {
            is TransactionResult.Successful -> {
                val data = result.data
                // A successful query can still find nothing; that case becomes an InternalError
                // naming the id, which keeps "not found" apart from a database failure
                // (DataStorageError).
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Failure(
                        InternalError(
                            message = "Reservation for truck stop with ID: $truckStopId not found!",
                        ),
                    )
                }
            }
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    override suspend fun getReservationIdForNextSession(): Result<String> {
        val reservationId = preferencesManager.getString(key = RESERVATION_REWARDS_KEY)
        // A null from getString is reported as a DataStorageError with a fixed message instead of
        // a Success.
        return if (reservationId != null) {
            Result.Success(reservationId)
        } else {
            Result.Failure(DataStorageError(message = "Something went wrong while fetching property value"))
        }
    }
}
