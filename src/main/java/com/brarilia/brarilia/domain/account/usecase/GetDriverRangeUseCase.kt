/*
 * Resolves the session's stored driver range into a full DriverRangeEntity: the repository result
 * supplies only an id, which DriverRangeTypes looks up.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverRangeTypes
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetDriverRangeUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<DriverRangeEntity> {
    override suspend fun getResult(): Result<DriverRangeEntity> {
        val result = sessionRepository.getDriverRange()

        if (result is Success) {
            // A missing data object or id becomes an empty string, so every success still goes
            // through the lookup; failures are returned as they came.
            return Success(data = DriverRangeTypes.getDriverType(result.data?.id.orEmpty()))
        }
        else {
            return result as Result.Failure
        }
    }
}
