/*
 * Keeps route searches as JSON documents in a Couchbase Lite database, each tagged with the
 * route-searches collection so they can be listed newest first or cleared together. Saving wraps a
 * search in a DocumentModel envelope, and reading decodes that same envelope and unwraps its
 * value. Every operation returns a Result instead of throwing. Storage errors become
 * DataStorageError, and any other exception becomes InternalError.
 */
package com.brarilia.brarilia.data.route

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.DocumentModel
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.MutableDocument
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.routes.RouteRepository
import com.brarilia.brarilia.domain.routes.entity.RouteSearchEntity

import kotlinx.serialization.serializer

/**
 * saveSearch writes this tag, getRecentSearches filters on it and deleteRecentSearches clears by
 * it, so changing it leaves searches already stored unreachable.
 */
private const val ROUTE_SEARCHES_COLLECTION = "route-searches"

class DefaultRouteRepository(private val databaseManager: CouchbaseDatabaseManager) :
    RouteRepository {
    override suspend fun deleteRecentSearches(): Result<Boolean> {
        return try {
            // Any result other than Successful maps to DataStorageError, while an exception thrown
            // by deleteAll ends in InternalError.
            when (databaseManager.deleteAll(ROUTE_SEARCHES_COLLECTION)) {
                is TransactionResult.Successful -> Result.Success(true)
                else -> Result.Failure(Error.DataStorageError())
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun getRecentSearches(): Result<List<RouteSearchEntity>> {
        return try {
            val transactionResult = try {
                // The query matches the collection field in the stored JSON and sorts on
                // value.createdAt descending, so the most recent search comes first.
                val resultSet = databaseManager.database
                    .createQuery("SELECT * FROM _ AS `brarilia-db` WHERE collection = \"$ROUTE_SEARCHES_COLLECTION\" ORDER BY value.createdAt DESC;")
                    .execute()
                val list = ArrayList<RouteSearchEntity>()
                try {
                    for (row in resultSet) {
                        // Rows without a JSON document are skipped
                        val value = row.b()?.f()?.let { document ->
                            val json = databaseManager.json
                            // The envelope serializer matches the one saveSearch uses. One
                            // malformed row throws and fails the whole read as DataStorageError
                            // instead of being skipped.
                            json.decodeFromString(
                                DocumentModel.serializer(json.serializersModule.serializer<RouteSearchEntity>()),
                                document
                            ).value
                        }
                        if (value != null) {
                            list.add(value)
                        }
                    }
                } finally {
                    // Closing in finally releases the result set even when decoding throws partway
                    // through the rows.
                    resultSet.close()
                }
                TransactionResult.Successful(list)
            } catch (e: Exception) {
                TransactionResult.Failure(e)
            }
            when (transactionResult) {
                is TransactionResult.Successful -> Result.Success(transactionResult.data)
                is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = transactionResult.error))
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun saveSearch(search: RouteSearchEntity): Result<Boolean> {
        return try {
            val data = DocumentModel(
                id = search.id,
                collection = ROUTE_SEARCHES_COLLECTION,
                value = search,
            )
            val transactionResult = try {
                val json = databaseManager.json
                val document = json.encodeToString(
                    DocumentModel.serializer(json.serializersModule.serializer<RouteSearchEntity>()),
                    data
                )
                // Couchbase Lite save replaces any document with the same id, so saving a search
                // whose data.documentId() already exists overwrites it.
                databaseManager.database.save(MutableDocument(data.documentId(), document))
                TransactionResult.Successful(true)
            } catch (e: Exception) {
                TransactionResult.Failure(e)
            }
            // The inner catch already turned storage exceptions into Failure, so the outer
            // InternalError branch only sees errors raised before or after it.
            when (transactionResult) {
                is TransactionResult.Successful -> Result.Success(transactionResult.data)
                is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = transactionResult.error))
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

}
