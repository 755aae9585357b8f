/*
 * Resolves the session's stored driver type into a full DriverTypeEntity by passing the stored id
 * to DriverTypes.getDriverType.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetDriverTypeUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<DriverTypeEntity> {
    override suspend fun getResult(): Result<DriverTypeEntity> {
        val result = sessionRepository.getDriverType()

        if (result is Success) {
            // A null data object or id becomes an empty string so the lookup still runs; a failure
            // is cast and returned unchanged.
            return Success(data = DriverTypes.getDriverType(result.data?.id.orEmpty()))
        }
        else {
            return result as Result.Failure
        }
    }
}
