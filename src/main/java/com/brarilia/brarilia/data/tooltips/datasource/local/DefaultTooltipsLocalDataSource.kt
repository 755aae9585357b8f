/*
 * Keeps tooltips in the "tooltips" collection through CouchbaseDatabaseManager and turns each
 * TransactionResult into the domain Result, wrapping any failure's error in
 * Error.DataStorageError. Writes pass through TooltipsToDocumentModel, which builds each
 * document's id, and reads filter on fields nested under value.
 */
package com.brarilia.brarilia.data.tooltips.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Expression
import com.couchbase.lite.Ordering
import com.brarilia.brarilia.data.tooltips.datasource.local.mapper.TooltipsToDocumentModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

class DefaultTooltipsLocalDataSource(private val databaseManager: CouchbaseDatabaseManager) :
    TooltipsLocalDataSource {

    override suspend fun getByGroup(group: String): Result<List<TooltipEntity>> {
        // Fields are addressed under "value." because the mapper stores each tooltip as its
        // document's value; only active tooltips whose group matches exactly are returned.
        val whereExpression = Expression.property("value.group").equalTo(Expression.string(group))
            .and(Expression.property("value.active").equalTo(Expression.booleanValue(true)))

        // Ascending index means stored indexes 2, 0, 1 come back in the order 0, 1, 2.
        val orderBy = arrayOf<Ordering>(
            (Ordering.property("value.index")).ascending()
        )

        val queryParams =
            QueryParams(collection = "tooltips", whereExpression, orderBy)

        return when (val result =
            databaseManager.query(
                queryParams,
                TooltipEntity::class.java
            )) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = result.error
                )
            )
        }
    }

    /**
     * Success always carries true; no false is ever produced, since any failure becomes
     * Result.Failure instead.
     */
    override suspend fun saveAll(tooltips: List<TooltipEntity>): Result<Boolean> {
        return when (val result =
            databaseManager.insert(
                TooltipsToDocumentModel(
                    "tooltips"
                ).mapFrom(tooltips)
            )) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = result.error
                )
            )
        }
    }

    /**
     * Clears the whole collection, whatever the group or active flag.
     */
    override suspend fun deleteAll(): Result<Boolean> =
        when (val result = databaseManager.deleteAll(
            QueryParams("tooltips"),
            TooltipEntity::class.java
        )) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = result.error
                )
            )
    }
}
