/*
 * Decides whether the overall latest purchase is new and recent enough to notify about, and
 * returns its age in seconds. It fetches the latest purchase remotely and compares its id with the
 * locally stored one, replacing the local copy only when the ids differ. It then measures the time
 * elapsed since params, a millisecond timestamp, and checks it against the minute window from the
 * general_purchase_timestamp parameter.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import java.util.concurrent.TimeUnit

class GetLatestTransactionDateUseCase(
    private val transactionsRepository: TransactionsRepository,
    private val parametersRepository: ParametersRepository
) : ComplexUseCase<Long, LastTransactionTimeInfoEntity> {
    override suspend fun getResult(params: Long): Result<LastTransactionTimeInfoEntity> {
        val newTransactionTime = transactionsRepository.getLatestDate(DataSourceType.Remote)
            .let {
                if (it is Result.Success<LatestPurchaseInfoEntity>) {
                    // A failed local read leaves null here, so the remote purchase counts as new
                    // unless its own id is null.
                    val localLatestPurchaseInfo = transactionsRepository.getLatestDate(DataSourceType.Local)
                        .let { if (it is Result.Success<LatestPurchaseInfoEntity?>) it.data else null }

                    // A purchase already stored locally has been reported before
                    if (localLatestPurchaseInfo?.id != it.data.id) {
                        // Deleting before saving keeps a single stored latest record. Both results
                        // are ignored, so a failed save goes unnoticed here.
                        transactionsRepository.deleteLatestDate()
                        transactionsRepository.saveLatestDate(it.data)
                        it.data.time

                    } else null
                } else null
            }

        // Uses the same lookup as the by-stop check, but the value is read as minutes. Any failure
        // or null gives null, and toInt drops fractions.
        val timeIntervalParameterMinuts = (parametersRepository.getByCode("general_purchase_timestamp") as? Result.Success<ParameterEntity?>)
            ?.data?.valueAsDouble?.toInt()

        return if (newTransactionTime != null && timeIntervalParameterMinuts != null) {
            val nowTransactionTime = params
            val nowOldTransactionTimeMs = nowTransactionTime - newTransactionTime
            // toMinutes floors, so 119,999 ms is 1 minute; toSeconds floors the same way for the
            // returned timeAgoSec.
            val nowOldTransactionTimeMinuts = TimeUnit.MILLISECONDS.toMinutes(nowOldTransactionTimeMs)
            val nowOldTransactionTimeSec = TimeUnit.MILLISECONDS.toSeconds(nowOldTransactionTimeMs)
            // Unlike the by-stop check, this uses <=, so with a 5 minute window an age of 5 min 59
            // s still passes. A zero or negative age fails.
            if (nowOldTransactionTimeMs > 0 && nowOldTransactionTimeMinuts <= timeIntervalParameterMinuts) {
                Result.Success(LastTransactionTimeInfoEntity(timeAgoSec = nowOldTransactionTimeSec.toInt()))
            } else Result.Failure(Error.InternalError(message = "Notification time exceed"))
        } else Result.Failure(Error.InternalError(message = "Parameters not found!"))
    }
}
