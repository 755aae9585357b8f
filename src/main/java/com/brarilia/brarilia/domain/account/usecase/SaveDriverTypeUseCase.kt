/*
 * Saves the chosen driver type only in the session repository and returns that call's result.
 * Unlike the range, nothing is sent to the account remotely.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveDriverTypeUseCase(private val sessionRepository: SessionRepository) :
    ComplexUseCase<DriverTypeEntity, Boolean> {

    override suspend fun getResult(params: DriverTypeEntity) : Result<Boolean> {
        return sessionRepository.setDriverType(params)
    }
}
