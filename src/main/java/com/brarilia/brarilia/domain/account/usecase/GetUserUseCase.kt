/*
 * Loads the session user and fills in its driver details before returning it, so callers get a
 * UserEntity whose driverInfo matches its driverType code.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetUserUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<UserEntity> {
    override suspend fun getResult(): Result<UserEntity> {
        val response = sessionRepository.getUser()

        if (response is Success) {
            val data = response.data as UserEntity
            // The lookup writes into the entity the repository returned rather than into a new
            // object; a failure is cast and handed back unchanged.
            data.driverInfo = DriverTypes.getDriverType(data.driverType)

            return Success(data = data)
        } else {
            return response as Result.Failure
        }
    }
}
