/*
 * Keeps referral tracker entities in one collection through CouchbaseDatabaseManager. Each method
 * scopes its insert, query or delete to that collection. It turns the manager's TransactionResult
 * into the app's Result type. Exceptions thrown inside each call are caught and returned as
 * InternalError failures.
 */
package com.brarilia.brarilia.data.referral.datasource.local

import com.co.talvator.CouchbaseDatabaseManager
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.brarilia.brarilia.data.referral.datasource.local.mapper.ReferralTrackerToDocumentModel
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.referral.entity.ReferralTrackerEntity

class DefaultReferralLocalDataSource(
    private val databaseManager: CouchbaseDatabaseManager
) : ReferralLocalDataSource {

    companion object {
        /**
         * All three methods read and write this collection, so renaming it would leave earlier
         * saved trackers unread and undeleted.
         */
        private const val COLLECTION_NAME = "referrals-tracker"
    }

    override suspend fun saveTrackerStatus(rewardsStatus: ReferralTrackerEntity): Result<Boolean> {
        return try {
            // A new mapper is built on each save, with the collection name passed in for the
            // document.
            val document = ReferralTrackerToDocumentModel(COLLECTION_NAME).mapFrom(rewardsStatus)
            val transactionResult = databaseManager.insert(document)
            // A failed insert still gives Success(false) rather than Failure, so callers must
            // check the boolean.
            Result.Success(transactionResult is TransactionResult.Successful)
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun getTrackerStatus(): Result<ReferralTrackerEntity> {
        return try {
            val qp = QueryParams(collection = COLLECTION_NAME)
            // Only the first document in the collection is read, so if several trackers were
            // saved, the manager's first call decides which one is returned.
            return when (val trackerStatusData =
                databaseManager.first(qp, ReferralTrackerEntity::class.java)) {
                is TransactionResult.Successful -> {
                    val data = trackerStatusData.data
                    // A successful query that carries no data is reported as a failure with a
                    // message, not as a null success.
                    if (data != null) {
                        Result.Success(data)
                    } else {
                        Result.Failure(
                            Error.InternalError(
                                message = "Something went wrong when getting tracker status!"
                            )
                        )
                    }
                }
                is TransactionResult.Failure -> {
                    // The database error is kept as the cause of the failure.
                    Result.Failure(Error.InternalError(cause = trackerStatusData.error))
                }
            }
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun deleteAllRewardTracks(): Result<Boolean> {
        return try {
            val qp = QueryParams(collection = COLLECTION_NAME)
            val result = databaseManager.deleteAll(qp, ReferralTrackerEntity::class.java)
            // As with saving, a failed delete becomes Success(false).
            Result.Success(result is TransactionResult.Successful)
        } catch (e: Exception) {
            Result.Failure(Error.InternalError(cause = e))
        }
    }
}
