/*
 * Saves the user's info for the card and refreshes the locally kept registration from the reply.
 * It reads the session credentials and sends the user info with their access value. On success it
 * replaces the stored registration with the one the save returned. Any failure along the way is
 * returned unchanged and stops the later steps.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveBrariliaCardUserInfoUseCase(
    private val sessionRepository: SessionRepository,
    private val brariliaCardRepository: BrariliaCardRepository
) : ComplexUseCase<SaveUserInfoParams, Boolean> {

    override suspend fun getResult(params: SaveUserInfoParams): Result<Boolean> {
        val resultSessionCredentials = sessionRepository.getSessionCredentials()
        return when (resultSessionCredentials) {
            is Result.Success -> {
                val sessionCredentials = resultSessionCredentials.data
                val resultSave = brariliaCardRepository.saveUserInfo(sessionCredentials.access, params)
                when (resultSave) {
                    is Result.Success -> {
                        // Existing registrations are cleared first so that only the registration
                        // returned by this save is left. The Boolean from saveRegistration becomes
                        // the final result.
                        brariliaCardRepository.deleteRegistrations()
                        brariliaCardRepository.saveRegistration(resultSave.data)
                    }
                    is Result.Failure -> resultSave
                }
            }
            is Result.Failure -> resultSessionCredentials
        }
    }

}
