/*
 * Updates the card user info with the session's access credential, then replaces the saved
 * registrations with the updated one. The steps run in order: credentials, update, delete, save. A
 * failure at the credentials or update step is returned as is and stops the rest.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.UpdateBrariliaCardUserInfoParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateBrariliaCardUserInfoUseCase (
    private val sessionRepository: SessionRepository,
    private val brariliaCardRepository: BrariliaCardRepository
) : ComplexUseCase<UpdateBrariliaCardUserInfoParams, Boolean> {
    override suspend fun getResult(params: UpdateBrariliaCardUserInfoParams): Result<Boolean> {
        return when (val credentialsResult = sessionRepository.getSessionCredentials()) {
            is Result.Success -> {
                val credentials = credentialsResult.data

                // A failed update leaves the saved registrations untouched.
                when (val updatedCardRegistrationResult = brariliaCardRepository.updateUserInfo(credentials.access, params)) {
                    is Result.Success -> {
                        // delete all saved registrations before saving updated one
                        brariliaCardRepository.deleteRegistrations()
                        // The save call's result becomes this use case's result.
                        brariliaCardRepository.saveRegistration(updatedCardRegistrationResult.data)
                    }
                    is Result.Failure -> updatedCardRegistrationResult
                }
            }
            is Result.Failure -> credentialsResult
        }
    }
}
