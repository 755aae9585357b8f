/*
 * Returns the driver type held by the session repository as a nullable DriverTypeEntity, so a
 * Success carrying null is an outcome callers must handle.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetInitialDriverTypeUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<DriverTypeEntity?> {

    override suspend fun getResult(): Result<DriverTypeEntity?> {
        return sessionRepository.getDriverType()
    }
}
