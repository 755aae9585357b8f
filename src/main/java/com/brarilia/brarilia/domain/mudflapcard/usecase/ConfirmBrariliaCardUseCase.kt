/*
 * Confirms a card registration for the current session. It fetches session credentials, sends
 * their access value with the params to the card repository, and on success replaces the stored
 * registrations with the one returned. A failure from either step is returned unchanged and stops
 * the flow.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class ConfirmBrariliaCardUseCase(
    private val sessionRepository: SessionRepository,
    private val brariliaCardRepository: BrariliaCardRepository
) : ComplexUseCase<BrariliaCardConfirmationParams, Boolean> {

    override suspend fun getResult(params: BrariliaCardConfirmationParams): Result<Boolean> {
        return when (val sessionCredentialsResult = sessionRepository.getSessionCredentials()) {
            is Result.Failure -> sessionCredentialsResult
            is Result.Success -> {
                val credentials = sessionCredentialsResult.data
                // This is only reached with valid credentials, because a session failure returns
                // before the card repository is called.
                val confirmationResult = brariliaCardRepository.confirmRegistration(credentials.access, params)

                when (confirmationResult) {
                    is Result.Failure -> confirmationResult
                    is Result.Success -> {
                        // Deletion runs before the save, so the newly returned registration is
                        // written last. The caller gets only true, not the registration itself.
                        brariliaCardRepository.deleteRegistrations()
                        val registration = confirmationResult.data
                        brariliaCardRepository.saveRegistration(registration)
                        Result.Success(true)
                    }
                }
            }
        }
    }
}
