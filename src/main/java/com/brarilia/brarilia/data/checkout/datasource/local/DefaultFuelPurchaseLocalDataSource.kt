/*
 * Stores and reads fuel purchase transactions and latest-purchase-date records through a
 * CouchbaseDatabaseManager, turning every TransactionResult into the domain Result type. Writes go
 * through mappers that take a collection name ("fuel-purchases", "latest-date" or
 * "latest-date-stop") and produce document models, while reads build QueryParams against the same
 * names. Each manager Failure becomes Error.DataStorageError carrying the original cause, and a
 * successful single-record lookup that finds nothing becomes Error.InternalError. The class holds
 * no state besides the manager, so what a read returns depends only on what earlier saves and
 * deletes left in the database.
 */
package com.brarilia.brarilia.data.checkout.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.DeserializationRule
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Ordering
import com.couchbase.lite.c0
import com.couchbase.lite.p
import com.brarilia.brarilia.data.checkout.datasource.local.mapper.FuelPurchaseEntityToDocumentModel
import com.brarilia.brarilia.data.checkout.datasource.local.mapper.FuelPurchasesEntityToDocumentModel
import com.brarilia.brarilia.data.checkout.datasource.local.mapper.LatestPurchaseInfoToDocumentModel
import com.brarilia.brarilia.data.checkout.datasource.local.mapper.PaymentMethodDeserializer
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

/**
 * A successful write or delete always reports Success(true), so callers learn only that the
 * manager did not fail.
 */
class DefaultFuelPurchaseLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager,
) : TransactionsLocalDataSource {

    /**
     * Maps the single transaction into a "fuel-purchases" document model and inserts it; get and
     * getAll read from the same collection name.
     */
    override suspend fun save(transaction: TransactionEntity): Result<Boolean> {
        val documentModel = FuelPurchaseEntityToDocumentModel("fuel-purchases").mapFrom(transaction)
        return when (val result = databaseManager.insert(documentModel)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * All transactions are mapped together into one documents model and handed to a single insert
     * call, so the outcome is one Success or one Failure for the whole list.
     */
    override suspend fun save(transactions: List<TransactionEntity>): Result<Boolean> {
        val documentModels =
            FuelPurchasesEntityToDocumentModel("fuel-purchases").mapFrom(transactions)
        return when (val result =
            databaseManager.insert(documentModels)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Clears the "fuel-purchases" collection; QueryParams carries only the collection name, with
     * no filter expression.
     */
    override suspend fun deleteAll(): Result<Boolean> {
        val params = QueryParams(
            "fuel-purchases",
        )
        return when (val result = databaseManager.deleteAll(params, TransactionEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Clears the "latest-date" records written by saveLatestDate; records saved under
     * "latest-date-stop" use a different collection name and are not named here.
     */
    override suspend fun deleteLatestDate(): Result<Boolean> {
        val params = QueryParams(
            "latest-date",
        )
        return when (val result =
            databaseManager.deleteAll(params, LatestPurchaseInfoEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Looks up one transaction by document id, formed by prefixing the given id, so id "42" is
     * matched against "fuel-purchases-42".
     */
    override suspend fun get(id: String): Result<TransactionEntity> {
        val params = QueryParams(
            "fuel-purchases",
            p("_id", 1).b(p("fuel-purchases-$id", 0)),
        )

        return when (val result = databaseManager.first(
            params,
            TransactionEntity::class.java,
            DeserializationRule(PaymentMethodEntity::class.java, PaymentMethodDeserializer),
        )) {
            is TransactionResult.Successful -> {
                val transaction = result.data
                // A successful query with no matching document yields null data, reported as
                // InternalError naming the id rather than as a storage error.
                return if (transaction != null) {
                    Result.Success(transaction)
                } else {
                    Result.Failure(Error.InternalError(message = "Fuel purchase with ID: $id not found!"))
                }
            }

            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Returns every stored transaction; the manager's list is passed through unchanged, so an
     * empty collection gives Success with an empty list.
     */
    override suspend fun getAll(): Result<List<TransactionEntity>> {
        val params = QueryParams(
            "fuel-purchases",
            ordering = arrayOf<Ordering>(c0(p("value.createdAt", 1)).apply { b = false }),
        )

        return when (val result = databaseManager.query(
            params,
            TransactionEntity::class.java,
            DeserializationRule(PaymentMethodEntity::class.java, PaymentMethodDeserializer),
        )) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Reads the first "latest-date" record with no filter; if several were saved, which one comes
     * first is left to the manager's query.
     */
    override suspend fun getLatestDate(): Result<LatestPurchaseInfoEntity> {
        val params = QueryParams(
            "latest-date",
        )
        return when (val result = databaseManager.first(
            params,
            LatestPurchaseInfoEntity::class.java,
        )) {
            is TransactionResult.Successful -> {
                val data = result.data
                // Null data means no record was found and becomes InternalError("Data not
                // found!").
                if (data != null) Result.Success(data) else Result.Failure(
                    Error.InternalError(
                        message = "Data not found!",
                    ),
                )
            }

            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Same read as getLatestDate but restricted to the document whose id is "latest-date-stop-"
     * plus the given id, for example "latest-date-stop-7" for id "7".
     */
    override suspend fun getLatestDateByStop(id: String): Result<LatestPurchaseInfoEntity> {
        val params = QueryParams(
            "latest-date-stop",
            whereExpression = p("_id", 1).b(p("latest-date-stop-$id", 0)),
        )
        return when (val result = databaseManager.first(
            params,
            LatestPurchaseInfoEntity::class.java,
        )) {
            is TransactionResult.Successful -> {
                val data = result.data
                if (data != null) Result.Success(data) else Result.Failure(
                    Error.InternalError(
                        message = "Data not found!",
                    ),
                )
            }

            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Maps info into a document model for the "latest-date-stop" collection, the name
     * getLatestDateByStop queries.
     */
    override suspend fun saveLastedDateByStop(
        id: String,
        info: LatestPurchaseInfoEntity,
    ): Result<Boolean> {
        val documentModel =
            LatestPurchaseInfoToDocumentModel("latest-date-stop").mapFrom(info)
        return when (val result = databaseManager.insert(documentModel)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    /**
     * Writes the info under "latest-date", the collection getLatestDate reads and deleteLatestDate
     * clears.
     */
    override suspend fun saveLatestDate(info: LatestPurchaseInfoEntity): Result<Boolean> {
        val documentModel =
            LatestPurchaseInfoToDocumentModel("latest-date").mapFrom(info)
        return when (val result = databaseManager.insert(documentModel)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }
}

private const val PURCHASES_COLLECTION = "fuel-purchases"
private const val LATEST_DATE_COLLECTION = "latest-date"
private const val LATEST_BY_STOP_COLLECTION = "latest-date-stop"
