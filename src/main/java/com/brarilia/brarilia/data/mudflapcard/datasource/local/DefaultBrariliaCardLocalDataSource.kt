/*
 * Keeps card registration entities in one Couchbase collection through the injected database
 * manager, offering read-all, insert and delete-all. Each method builds collection-scoped query
 * params or a document, calls the manager, and turns its TransactionResult into the domain Result,
 * wrapping any failure's error in Error.InternalError.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardLocalDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.local.mapper.BrariliaCardRegistrationToDocumentModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity

class DefaultBrariliaCardLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager
) : BrariliaCardLocalDataSource {

    /**
     * The query is scoped only by collection name, and the rows are mapped to the entity class by
     * the manager.
     */
    override suspend fun getRegistration(): Result<List<BrariliaCardRegistrationEntity>> {
        val queryParams: QueryParams =
            QueryParams(COLLECTION_NAME)

        return when (val result =
            databaseManager.query(queryParams, BrariliaCardRegistrationEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(
                Error.InternalError(
                    cause = result.error
                )
            )
        }
    }

    override suspend fun saveRegistration(registration: BrariliaCardRegistrationEntity): Result<Boolean> {

        // The entity's own id becomes the document id, so what a second save with the same id does
        // is up to the manager's insert.
        val documentModel = BrariliaCardRegistrationToDocumentModel(COLLECTION_NAME).mapFrom(registration)

        return when (val result = databaseManager.insert(documentModel)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(
                Error.InternalError(
                    cause = result.error
                )
            )
        }
    }

    override suspend fun deleteRegistrations(): Result<Boolean> {
        val queryParams: QueryParams =
            QueryParams(COLLECTION_NAME)

        // Success carries only true, not how many documents were removed.
        return when (val result = databaseManager.deleteAll(queryParams, BrariliaCardRegistrationEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(
                Error.InternalError(
                    cause = result.error
                )
            )
        }
    }

    companion object {
        /**
         * All three operations use this name, so they all act on the same collection.
         */
        private const val COLLECTION_NAME = "brarilia-card-registration"
    }

}
