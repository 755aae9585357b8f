/*
 * Keeps saved places in the "places" collection through the database manager, and turns device
 * location callbacks into suspending results. Each storage method builds a query or document
 * model, runs it, and maps TransactionResult.Successful to Result.Success and Failure to a
 * DataStorageError that carries the cause. Each location method suspends with suspendCoroutine and
 * hands the provider listeners that call one of the private helpers, which resume that
 * continuation. Location errors become InternalError, not DataStorageError.
 */
package com.brarilia.brarilia.data.geoservices.datasource.local

import android.location.Location
import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.DeserializationRule
import com.co.talvator.model.DocumentModel
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Ordering
import com.couchbase.lite.c0
import com.couchbase.lite.p
import com.brarilia.brarilia.data.geoservices.datasource.GeoServicesLocalDataSource
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.LocationToPointEntityMapper
import com.brarilia.brarilia.data.geoservices.datasource.local.provider.LocationProvider
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Delete, query and insert all use this one collection name, so they all act on the same set of
 * documents.
 */
private const val PLACES_COLLECTION = "places"

class DefaultGeoServicesLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager,
    private val locationProvider: LocationProvider
) : GeoServicesLocalDataSource {

    /**
     * The Boolean is only ever true on success; failure is reported by the Failure branch, never
     * by false.
     */
    override suspend fun deleteAllPlaces(): Result<Boolean> {
        val query = QueryParams(collection = PLACES_COLLECTION)

        return when (val transaction = databaseManager.deleteAll(query, PlaceEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = transaction.error
                )
            )
        }
    }

    /**
     * Asks the provider for its last known location and suspends until the success or failure
     * listener calls back.
     */
    override suspend fun getCurrentLocation(): Result<PointEntity> = suspendCoroutine { continuation ->
        locationProvider.getLastKnowLocation(
            onSuccessListener = { onLocationAvailable(it, continuation) },
            onFailureListener = { onLocationError(it, continuation) }
        )
    }

    override suspend fun getPlaces(): Result<List<PlaceEntity>> {
        // Sort order on the place name.
        val sortOrder = c0(p("value.name", 1))
        sortOrder.b = true
        // QueryParams takes an array of orderings, so the single name ordering is wrapped in a
        // one-element array.
        val orderBy = arrayOf<Ordering>(sortOrder)
        val query = QueryParams(collection = PLACES_COLLECTION, ordering = orderBy)
        // The empty array is spread into the vararg below, so query receives no deserialization
        // rules at all.
        val deserialization = emptyArray<DeserializationRule>()

        // On success the list is passed through as is, so an empty collection yields Success with
        // an empty list.
        return when (val transaction = databaseManager.query(query, PlaceEntity::class.java, *deserialization)) {
            is TransactionResult.Successful -> Result.Success(transaction.data)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = transaction.error
                )
            )
        }
    }

    /**
     * A false availability from the provider still resolves as Success(false), never as Failure.
     */
    override suspend fun isLocationAvailable() = suspendCoroutine<Result<Boolean>> { continuation ->
        val wrapper = { it: Boolean -> onIsLocationAvailable(it, continuation) }
        locationProvider.isLocationAvailable(onCompleteListener = wrapper)
    }

    /**
     * Follows the same listener flow as getCurrentLocation, but asks the provider for a new
     * location instead of the last known one.
     */
    override suspend fun requestLocation(): Result<PointEntity> = suspendCoroutine { continuation ->
        locationProvider.requestLocation(
            onSuccessListener = { onLocationAvailable(it, continuation) },
            onFailureListener = { onLocationError(it, continuation) }
        )
    }

    override suspend fun savePlace(place: PlaceEntity): Result<Boolean> {
        // place.id becomes the document id, so it decides which document the insert writes.
        val model = DocumentModel(place.id, PLACES_COLLECTION, place)

        return when (val transaction = databaseManager.insert(model)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = transaction.error
                )
            )
        }
    }

    // region Helpers.

    private fun onIsLocationAvailable(
        availability: Boolean,
        continuation: Continuation<Result<Boolean>>
    ) {
        try {
            // resume throws IllegalStateException if this continuation was already resumed; the
            // catch prints that and drops it, so a second callback does not reach the caller.
            continuation.resume(Result.Success(availability))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun onLocationAvailable(
        location: Location,
        continuation: Continuation<Result<PointEntity>>
    ) {
        try {
            // A new mapper is created on each callback and converts the Android Location into the
            // domain point.
            val point = LocationToPointEntityMapper().mapFrom(location)

            continuation.resume(Result.Success(point))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun onLocationError(
        exception: Exception,
        continuation: Continuation<Result<PointEntity>>
    ) {
        try {
            // The provider's exception is kept as the cause, so callers can inspect the original
            // failure.
            continuation.resume(Result.Failure(Error.InternalError(cause = exception)))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    // endregion
}
