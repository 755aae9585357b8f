/*
 * Implements the on-device truck stop store on a Couchbase Lite database reached through
 * CouchbaseDatabaseManager, with each kind of record in its own named collection. Each public
 * method builds a query or a document to write, calls query, first, insert or deleteAll, and maps
 * the TransactionResult: Successful becomes Result.Success and Failure becomes Result.Failure with
 * a DataStorageError holding the cause. Single-record reads turn an empty answer into an
 * InternalError Failure. Recent searches are filtered and sorted in the query, then get a distance
 * in miles computed in code when an origin is given.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local

import androidx.media3.common.audio.c
import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.DocumentModel
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Expression
import com.couchbase.lite.Ordering
import com.couchbase.lite.c0
import com.couchbase.lite.n
import com.couchbase.lite.p
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.data.truckstops.datasource.TruckStopsLocalDataSource
import com.brarilia.brarilia.data.truckstops.datasource.local.mapper.StringToDocumentModel
import com.brarilia.brarilia.data.truckstops.datasource.local.mapper.TruckStopMinimalListToDocumentModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.RecentEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetRecentSearchedParams
import com.brarilia.brarilia.data.truckstops.datasource.local.mapper.TruckStopEntityListToDocumentModel
import com.brarilia.brarilia.data.truckstops.datasource.local.mapper.TruckStopEntityToDocumentModel
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

/**
 * RECENT_COLLECTION names the same collection that getRecentSearched and the list overload of
 * saveRecentSearched spell as a literal, so both overloads and the id-based deletes act on one set
 * of documents.
 */
private const val RECENT_COLLECTION = "recent-searched-stops"
private const val RECENT_VISITED_COLLECTION = "recent-visited"
private const val PRICE_REPORTS_COLLECTION = "price-reports"
private const val RECENTLY_VIEWED_COLLECTION = "recently-viewed"
private const val TRUCK_STOPS_COLLECTION = "truck-stops"
private const val TRUCK_STOPS_IN_ROUTE_COLLECTION = "truck-stops-in-route"
private const val RECOMMENDATIONS_COLLECTION = "recommendations"


class DefaultTruckStopsLocalDataSource(private val databaseManager: CouchbaseDatabaseManager): TruckStopsLocalDataSource {

    override suspend fun getRecentlyViewed(): Result<List<TruckStopMinimalEntity>> {
        return when (val recentlyViewedStops = databaseManager.query(QueryParams(collection = "recently-viewed"), TruckStopMinimalEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(recentlyViewedStops.data)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = recentlyViewedStops.error))
        }
    }

    override suspend fun saveRecentlyViewed(truckStop: TruckStopMinimalEntity): Result<Boolean> {
        // Keyed by the stop's own id, so repeated views of one stop use the same document id.
        val stop = DocumentModel(id = truckStop.id, collection = "recently-viewed", value = truckStop)

        return when (val result = databaseManager.insert(stop)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun deleteAllRecentlyViewed(): Result<Boolean> {
        // Clears the whole collection; Success carries true however many documents were removed,
        // including none.
        return when (val result = databaseManager.deleteAll(QueryParams(collection = "recently-viewed"), RecentEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun getRecentVisited(params: GetRecentParams): Result<List<RecentEntity>> {
        val queryParams = QueryParams(collection = "recent-visited")

        return when (val stops = databaseManager.query(queryParams, RecentEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(stops.data)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = stops.error))
        }
    }

    override suspend fun deleteAllRecentVisited(): Result<Boolean> {
        return when (val result = databaseManager.deleteAll(QueryParams(collection = "recent-visited"), RecentEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Excluded ids and the name ordering are handled by the query. distanceFromOrigin is filled on
     * each returned stop only when params.from is set; otherwise the field is left as read.
     */
    override suspend fun getRecentSearched(params: GetRecentSearchedParams): Result<List<TruckStopMinimalEntity>> {
        // Sorted by stop name, ascending
        val order: Ordering = c0(p("value.name", 1)).apply { b = true }

        // Starts null so the first excluded id's condition becomes the whole filter; with no
        // excluded ids it stays null and is passed on as null.
        var expression: Expression? = null

        params.excludedStopsId.forEach { id ->
            val notThisStop = n(p("value.id", 1), p(id, 0), 15)
            // The ?: picks the new condition for the first id and chains the rest with and: ids
            // [A, B, C] give condA.and(condB).and(condC).
            expression = expression?.and(notThisStop) ?: notThisStop
        }

        val queryParams = QueryParams(collection = "recent-searched-stops", expression, arrayOf(order))

        return when (val stops = databaseManager.query(queryParams, TruckStopMinimalEntity::class.java)) {
            is TransactionResult.Successful -> {
                // toMutableList copies the list but not its elements, so the distances below are
                // set on the stop objects the query returned.
                val finalStops = stops.data.toMutableList()

                val from = params.from
                if (from != null) {
                    val origin = LatLng(from.latitude, from.longitude)

                    finalStops.onEach {
                        val destination = it.locationPoint()

                        // Angle between the points times the Earth's radius in meters, converted to miles
                        it.distanceFromOrigin = c.q(
                            origin, LatLng(destination.latitude, destination.longitude)
                        ) * 6.371009E06 * 0.00062137119
                    }
                }
                // If the query succeeds with no stops, the answer is Success with an empty list.
                Result.Success(finalStops)
            }
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = stops.error))
        }
    }

    override suspend fun saveRecentSearched(stops: List<TruckStopMinimalEntity>): Result<Boolean> {
        // The whole list is mapped into one value and written by a single insert, so the success
        // or the DataStorageError covers the batch as a whole.
        val stopsDocument = TruckStopMinimalListToDocumentModel(collectionName = "recent-searched-stops").mapFrom(stops)

        return when (val result = databaseManager.insert(stopsDocument)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun getLastPriceReportDate(id: String): Result<String> {
        // The filter is built from the _id field and the string price-reports- followed by the id,
        // e.g. price-reports-42 for id 42, so the key that updateLastPriceReportDate writes
        // through StringToDocumentModel has to line up with it.
        val queryParams = QueryParams(collection = "price-reports", whereExpression = p("_id", 1).b(p("price-reports-$id", 0)))

        return when (val lastReportDate = databaseManager.first(queryParams, String::class.java)) {
            is TransactionResult.Successful -> {
                val date = lastReportDate.data

                // A stored but blank date is treated like a missing one and reported as
                // InternalError, so Success always carries a non-blank string.
                if (date != null && date.isNotBlank()) Result.Success(date)
                else Result.Failure(Error.InternalError(message = "Something went wrong"))
            }
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = lastReportDate.error))
        }
    }

    override suspend fun updateLastPriceReportDate(id: String, date: String): Result<Boolean> {
        // Receives the same id that getLastPriceReportDate folds into its _id filter, so both
        // sides must be given the id in the same form.
        val lastReportDateDoc = StringToDocumentModel(collectionName = "price-reports", id = id).mapFrom(date)

        return when (val lastReportDate = databaseManager.insert(lastReportDateDoc)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = lastReportDate.error))
        }
    }

    override suspend fun deleteAllPriceReports(): Result<Boolean> {
        return when (val result = databaseManager.deleteAll(QueryParams(collection = "price-reports"), String::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun getAll(): Result<List<TruckStopEntity>> =
        databaseManager.query(QueryParams(collection = TRUCK_STOPS_COLLECTION), TruckStopEntity::class.java).toResult()

    override suspend fun getById(id: String): Result<TruckStopEntity> {
        // Filters on value.id, the stop's id inside the stored value, rather than on the
        // document's _id as the price report lookup does.
        val queryParams = QueryParams(collection = TRUCK_STOPS_COLLECTION, whereExpression = p("value.id", 1).b(p(id, 0)))
        // first answers with one nullable record; a Successful answer without data becomes
        // InternalError rather than Success with null.
        return when (val result = databaseManager.first(queryParams, TruckStopEntity::class.java)) {
            is TransactionResult.Successful -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(Error.InternalError(message = "Truck stop not found!"))
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * The whole list goes through TruckStopEntityListToDocumentModel into one insert; removing
     * stops is left to delete or deleteAll.
     */
    override suspend fun saveAll(truckStops: List<TruckStopEntity>): Result<Boolean> =
        databaseManager.insert(TruckStopEntityListToDocumentModel(TRUCK_STOPS_COLLECTION).mapFrom(truckStops)).toResult()

    /**
     * Only the synchronized copy is touched; recent searches go through the same helper with
     * RECENT_COLLECTION.
     */
    override suspend fun delete(ids: List<String>): Result<Boolean> = deleteByIds(TRUCK_STOPS_COLLECTION, ids)

    override suspend fun deleteAll(): Result<Boolean> = deleteAllOf(TRUCK_STOPS_COLLECTION)

    override suspend fun deleteAllInRoute(): Result<Boolean> = deleteAllOf(TRUCK_STOPS_IN_ROUTE_COLLECTION)

    /**
     * Stored under the stop's id, so a stop already searched is replaced by its newer data.
     */
    override suspend fun saveRecentSearched(truckStop: TruckStopEntity): Result<Boolean> =
        databaseManager.insert(TruckStopEntityToDocumentModel(RECENT_COLLECTION).mapFrom(truckStop)).toResult()

    override suspend fun deleteRecentSearched(ids: List<String>): Result<Boolean> = deleteByIds(RECENT_COLLECTION, ids)

    override suspend fun deleteAllRecentSearched(): Result<Boolean> = deleteAllOf(RECENT_COLLECTION)

    /**
     * Reads the first document of the collection, which saveRecommendations always writes under
     * one fixed document id; a Successful read without data becomes InternalError.
     */
    override suspend fun getRecommendations(): Result<RecommendationsReportEntity> =
        when (val result = databaseManager.first(QueryParams(collection = RECOMMENDATIONS_COLLECTION), RecommendationsReportEntity::class.java)) {
            is TransactionResult.Successful -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(Error.InternalError(message = "No recommendations stored"))
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }

    override suspend fun saveRecommendations(report: RecommendationsReportEntity): Result<Boolean> =
        databaseManager.insert(DocumentModel(RECOMMENDATIONS_COLLECTION, RECOMMENDATIONS_COLLECTION, report)).toResult()

    override suspend fun deleteAllRecommendations(): Result<Boolean> =
        when (val result = databaseManager.deleteAll(QueryParams(collection = RECOMMENDATIONS_COLLECTION), RecommendationsReportEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }

    /** The stops of [collection] whose id is one of [ids]; none given deletes nothing. */
    private suspend fun deleteByIds(collection: String, ids: List<String>): Result<Boolean> {
        // Needed because reduce throws on an empty list.
        if (ids.isEmpty()) return Result.Success(true)
        // One condition per id, chained with or: ids [A, B] give condA.or(condB). The explicit
        // type arguments keep the element type as Expression for reduce's accumulator.
        val matching = ids.map<String, Expression> { p("value.id", 1).b(p(it, 0)) }.reduce { any, next -> any.or(next) }
        // Success carries true on any Successful answer, whether or not a document matched.
        return when (val result = databaseManager.deleteAll(QueryParams(collection, matching), TruckStopEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Clears a whole collection; shared by deleteAll, deleteAllInRoute and
     * deleteAllRecentSearched.
     */
    private suspend fun deleteAllOf(collection: String): Result<Boolean> =
        when (val result = databaseManager.deleteAll(QueryParams(collection = collection), TruckStopEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }

    /**
     * Passes data through unchanged. getAll, saveAll, saveRecentSearched(TruckStopEntity) and
     * saveRecommendations use it, so those writes report the Boolean that insert returns, while
     * the other writes report a fixed true.
     */
    private fun <T> TransactionResult<T>.toResult(): Result<T> = when (this) {
        is TransactionResult.Successful -> Result.Success(data)
        is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = error))
    }
}
