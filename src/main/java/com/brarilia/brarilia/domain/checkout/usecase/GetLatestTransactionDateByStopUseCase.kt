/*
 * Decides whether a stop's latest purchase is recent enough to report, and returns how many
 * seconds ago it happened. It fetches that purchase from the remote source and caches a success
 * locally. It then reads an hour window from the truck_stop_purchase_timestamp parameter and
 * compares the elapsed time against it. A missing purchase or a missing parameter gives a failure.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.params.GetLatestStopTransactionParams
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetLatestTransactionDateByStopUseCase(
    private val transactionsRepository: TransactionsRepository,
    private val parametersRepository: ParametersRepository
) : ComplexUseCase<GetLatestStopTransactionParams, LastTransactionTimeInfoEntity> {
    override suspend fun getResult(params: GetLatestStopTransactionParams): Result<LastTransactionTimeInfoEntity> {
        // The save result is ignored. A failed remote fetch becomes null, which later ends in the
        // Parameters not found failure.
        val newTransactionTime = transactionsRepository.getLatestDateByStop(params.truckStopId, DataSourceType.Remote)
            .let {
                if (it is Result.Success<LatestPurchaseInfoEntity>) {
                    transactionsRepository.saveLatestDateByStop(params.truckStopId, it.data)
                    it.data
                } else null
            }

        // A non-Success result, a null entity or a null double all give null. toInt truncates, so
        // 2.9 becomes 2 hours.
        val timeIntervalParameterHours = (parametersRepository.getByCode("truck_stop_purchase_timestamp") as? Result.Success<ParameterEntity?>)
            ?.data?.valueAsDouble?.toInt()

        return if (newTransactionTime != null && timeIntervalParameterHours != null) {
            val nowTransactionTime = params.time
            val nowOldTransactionTimeMs = nowTransactionTime - newTransactionTime.time
            // Integer division floors the hours: 7,199,000 ms gives 1 hour, so with a 2 hour
            // window anything under 2 full hours passes.
            val nowOldTransactionTimeHours = (nowOldTransactionTimeMs / 1000) / 60 / 60
            // A zero or negative elapsed time, meaning a purchase at or after params.time, also
            // fails. The strict < rejects exactly the window value, for example 2 elapsed hours
            // against a window of 2.
            if (nowOldTransactionTimeMs > 0 && nowOldTransactionTimeHours < timeIntervalParameterHours) {
                Result.Success(
                    LastTransactionTimeInfoEntity(
                        timeAgoSec = (nowOldTransactionTimeMs / 1000).toInt()
                    )
                )
            } else Result.Failure(Error.InternalError(message = "Notification time exceeded"))
        } else Result.Failure(Error.InternalError(message = "Parameters not found!"))
    }
}
