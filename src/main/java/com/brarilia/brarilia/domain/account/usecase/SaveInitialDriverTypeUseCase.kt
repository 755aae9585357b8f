/*
 * Stores the driver type chosen during onboarding in the session repository.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveInitialDriverTypeUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<DriverTypeEntity, Boolean> {

    override suspend fun getResult(params: DriverTypeEntity): Result<Boolean> {
        // The repository's Result is passed straight through, so success or failure comes from
        // setDriverType.
        return sessionRepository.setDriverType(params)
    }
}
