/*
 * Reads, saves and deletes video tutorial entities in a local Couchbase Lite database through a
 * database manager, always in the "video-tutorials" collection. Each method makes one manager call
 * and turns its TransactionResult into the domain Result, wrapping a failure's error in a
 * DataStorageError. Saves go through VideoEntityListToDocumentModel, so its collection name must
 * match the one the queries use, or saved videos are never read back.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.Expression
import com.brarilia.brarilia.data.videotutorial.datasource.local.mapper.VideoEntityListToDocumentModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity

class DefaultVideoTutorialLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager
) : VideoTutorialLocalDataSource {
    override suspend fun getAll(): Result<List<VideoEntity>> {
        // No filter expression is given, so every video in the collection is requested.
        val queryParams: QueryParams = QueryParams("video-tutorials")
        return when (val result: TransactionResult<List<VideoEntity>> =
            databaseManager.query(queryParams, VideoEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = result.error
                )
            )
        }
    }

    override suspend fun saveAll(videos: List<VideoEntity>): Result<Boolean> {
        // Each video becomes one document in the same collection the reads and the delete use.
        val data = VideoEntityListToDocumentModel(
            "video-tutorials"
        ).mapFrom(videos)
        return when (val result = databaseManager.insert(data)) {
            is TransactionResult.Successful -> {
                // Success always carries true here, so callers only need to check for Failure.
                Result.Success(true)
            }
            is TransactionResult.Failure -> {
                Result.Failure(
                    Error.DataStorageError(
                        cause = result.error
                    )
                )
            }
        }
    }

    override suspend fun deleteAll(): Result<Boolean> {
        // No filter is given, so the delete covers every stored video, not a subset.
        val queryParams = QueryParams("video-tutorials")
        return when (val result =
            databaseManager.deleteAll(queryParams, VideoEntity::class.java)) {
            is TransactionResult.Successful -> {
                Result.Success(true)
            }
            is TransactionResult.Failure -> {
                Result.Failure(
                    Error.DataStorageError(
                        cause = result.error
                    )
                )
            }
        }
    }

    override suspend fun getByTarget(target: String): Result<List<VideoEntity>> {
        // The filter is an exact string match on value.target, evaluated in the database query
        // rather than after loading.
        val expression: Expression = Expression.property("value.target").equalTo(
            Expression.string(target)
        )
        val queryParams: QueryParams =
            QueryParams("video-tutorials", expression)
        return when (val result =
            databaseManager.query(queryParams, VideoEntity::class.java)) {
            is TransactionResult.Successful -> Result.Success(result.data)
            is TransactionResult.Failure -> Result.Failure(
                Error.DataStorageError(
                    cause = result.error
                )
            )
        }
    }

}
