/*
 * Returns the first card registration held in local storage, but only after the session repository
 * yields credentials; a failure from either repository is passed through unchanged as the result.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetBrariliaCardRegistrationUseCase(
    private val sessionRepository: SessionRepository,
    private val brariliaCardRepository: BrariliaCardRepository
) : SimpleUseCase<BrariliaCardRegistrationEntity> {
    override suspend fun getResult(): Result<BrariliaCardRegistrationEntity> {
        // The credentials serve only as a gate: their data is not read, and a Failure here returns
        // before storage is queried.
        return when (val sessionCredentials = sessionRepository.getSessionCredentials()) {
            is Result.Success -> {
                when (val registration = brariliaCardRepository.getRegistration(StorageSource.LocalStorage)) {
                    is Result.Success -> {
                        when (val firstRegistration = registration.data.firstOrNull()) {
                            // An empty registration list becomes an InternalError; when there are
                            // several entries, all but the first are ignored.
                            null -> Result.Failure(Error.InternalError())
                            else -> Result.Success(firstRegistration)
                        }
                    }
                    is Result.Failure -> registration
                }
            }
            is Result.Failure -> sessionCredentials
        }
    }
}
