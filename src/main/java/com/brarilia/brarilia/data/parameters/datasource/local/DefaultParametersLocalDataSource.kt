/*
 * Keeps parameters in the "parameters" collection through a Couchbase database manager, turning
 * each TransactionResult into the domain Result. Storage failures are wrapped as DataStorageError.
 * Both lookups build the same where expression from the "value.code" path and the code, then take
 * the first match. getByCode maps that match straight to ParameterEntity, while getByCodeAndType
 * reads raw JSON and deserializes it with Gson into a GenericParameterEntity typed by the caller's
 * class. saveAll converts entities to documents before inserting them.
 */
package com.brarilia.brarilia.data.parameters.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.p
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.parameters.datasource.local.mapper.ParametersToDocumentModelList
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.GenericParameterEntity
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity

/**
 * All four operations use this one collection name, so the lookups and deleteAll act on the same
 * collection that saveAll writes to.
 */
private const val PARAMETERS_COLLECTION = "parameters"

class DefaultParametersLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager
) : ParametersLocalDataSource {
    override suspend fun deleteAll(): Result<Boolean> {
        val params = QueryParams(collection = PARAMETERS_COLLECTION)
        // A success yields true no matter how many documents were removed, including none.
        return when (val result = databaseManager.deleteAll(params, ParameterEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun getByCode(code: String): Result<ParameterEntity> {
        // Matches the document whose "value.code" equals the given code
        val params = QueryParams(
            collection = PARAMETERS_COLLECTION,
            whereExpression = p("value.code", 1).b(p(code, 0))
        )

        // A code that is not stored is a failure, so a Success always holds the parameter.
        return when (val result = databaseManager.first(params, ParameterEntity::class.java)) {
            is TransactionResult.Successful -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(Error.DataStorageError(message = "No parameter $code"))

            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun <T> getByCodeAndType(code: String, clazz: Class<T>): Result<GenericParameterEntity<T>> {
        val params = QueryParams(
            collection = PARAMETERS_COLLECTION,
            whereExpression = p("value.code", 1).b(p(code, 0))
        )

        // The raw JsonObject is read instead of a ParameterEntity so the payload can be
        // deserialized into the caller's own type.
        return when (val result = databaseManager.first(params, JsonObject::class.java)) {
            is TransactionResult.Successful -> {
                // Any exception thrown while deserializing becomes an InternalError, which keeps
                // bad payloads apart from storage failures.
                try {
                    val gson = Gson()
                    // T is erased at runtime, so the type is built from clazz. For example,
                    // Int::class.java gives GenericParameterEntity<Integer>, and Gson creates the
                    // type argument as that class rather than as a generic map or number.
                    val typeToken = TypeToken.getParameterized(GenericParameterEntity::class.java, clazz).type
                    val serializedParameter: GenericParameterEntity<T> = gson.fromJson(result.data, typeToken)
                    Result.Success(serializedParameter)
                } catch (e: Exception) {
                    Result.Failure(
                        Error.InternalError(
                            cause = e
                        )
                    )
                }
            }
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }

    override suspend fun saveAll(parameters: List<ParameterEntity>): Result<Boolean> {
        // The mapper gets the same collection constant that the queries and deleteAll use.
        val mapper = ParametersToDocumentModelList(PARAMETERS_COLLECTION)
        return when (val result = databaseManager.insert(mapper.mapFrom(parameters))) {
            is TransactionResult.Successful -> Result.Success(true)
            is TransactionResult.Failure -> Result.Failure(Error.DataStorageError(cause = result.error))
        }
    }
}
