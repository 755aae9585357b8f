/*
 * Keeps amenity filter entities in one collection through CouchbaseDatabaseManager. Each method
 * makes a single manager call scoped by QueryParams on that collection. It then maps the
 * TransactionResult: Successful becomes Success, and Failure becomes a DataStorageError wrapping
 * the manager's error.
 */
package com.brarilia.brarilia.data.amenities.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.brarilia.brarilia.data.amenities.datasource.AmenitiesLocalDataSource
import com.brarilia.brarilia.data.amenities.datasource.local.mapper.AmenityEntityToDocumentModel
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Error.DataStorageError
import com.brarilia.brarilia.domain.base.Result

/**
 * Delete, query and insert all use this name, so saved filters are read and cleared in the same
 * collection.
 */
private const val AMENITIES_COLLECTION = "amenities"

class DefaultAmenitiesLocalDataSource(private val databaseManager: CouchbaseDatabaseManager) :
    AmenitiesLocalDataSource {

    override suspend fun deleteAvailableForFilter(): Result<Boolean> {
        return when (val result =
            databaseManager.deleteAll(QueryParams(AMENITIES_COLLECTION), AmenityEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    override suspend fun getAvailableForFilter(): Result<List<AmenityEntity>> {
        return when (val result = databaseManager.query(
            QueryParams(AMENITIES_COLLECTION),
            AmenityEntity::class.java,
        )) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

    /**
     * The whole list is mapped to documents in one call and inserted; nothing here clears earlier
     * entries first, and Success(true) only means the insert succeeded.
     */
    override suspend fun saveAvailableForFilter(filters: List<AmenityEntity>): Result<Boolean> {
        return when (val result =
            databaseManager.insert(AmenityEntityToDocumentModel(AMENITIES_COLLECTION).mapFrom(filters))) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(DataStorageError(cause = result.error))
        }
    }

}
