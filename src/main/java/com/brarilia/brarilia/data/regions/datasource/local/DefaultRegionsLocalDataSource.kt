/*
 * Stores region entities in the "regions" collection of a Couchbase Lite database through
 * CouchbaseDatabaseManager, and reads them back either all at once or filtered by region type.
 * Each method maps the manager's TransactionResult to the domain Result: a reported failure
 * becomes DataStorageError, and any thrown exception is caught and becomes InternalError.
 */
package com.brarilia.brarilia.data.regions.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Expression
import com.couchbase.lite.Ordering
import com.brarilia.brarilia.data.regions.datasource.local.mapper.RegionsToDocumentModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity

class DefaultRegionsLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager
): RegionsLocalDataSource {

    override suspend fun getAll(): Result<List<RegionEntity>> =
        try {
            // No where clause or ordering is set, so every document in the collection is returned
            // in the order the manager yields them.
            val params = QueryParams(
                collection = "regions"
            )

            when (val result = databaseManager.query(params, RegionEntity::class.java)) {
                is TransactionResult.Successful -> Result.Success(result.data)
                is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }

    override suspend fun saveAll(regions: List<RegionEntity>): Result<Boolean> =
        try {
            // The mapper turns the whole list into one model for the collection, so all the
            // regions reach the manager in a single insert call; success reports true and gives no
            // count.
            val model = RegionsToDocumentModel(
                collectionName = "regions"
            ).mapFrom(regions)

            databaseManager.insert(model)
                .let {
                    when(it) {
                        is TransactionResult.Successful -> Result.Success(true)
                        is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = it.error))
                    }
                }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }

    override suspend fun deleteAll(): Result<Boolean> =
        try  {
            // The collection is passed positionally here and matches the named "regions"
            // collection that the other methods use.
            val params = QueryParams("regions")

            when (val result = databaseManager.deleteAll(params, RegionEntity::class.java)) {
                is TransactionResult.Successful -> Result.Success(true)
                is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }

    override suspend fun searchByCode(codes: List<RegionTypeEntity>): Result<List<RegionEntity>> =
        try {
            // Each requested type becomes an equality test of value.regionType against the enum
            // name, and the tests are joined with OR. For the types [A, B], the clause is
            // regionType = "A" OR regionType = "B". reduce throws on an empty list, and the catch
            // below turns that into InternalError.
            val queryExpression = codes.map {
                Expression.property("value.regionType").equalTo(Expression.string(it.name))
            }.reduce { expressionA, expressionB ->
                    expressionA.or(expressionB)
                }

            // The matching regions come back sorted by value.order.
            val params = QueryParams(
                collection = "regions",
                whereExpression = queryExpression,
                ordering = arrayOf(
                    Ordering.property("value.order")
                )
            )

            when (val result = databaseManager.query(params, RegionEntity::class.java)) {
                is TransactionResult.Successful -> Result.Success(result.data)
                is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
}
