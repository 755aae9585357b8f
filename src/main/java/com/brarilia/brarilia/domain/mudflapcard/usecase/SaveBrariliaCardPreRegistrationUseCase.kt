/*
 * Saves a card pre-registration for the signed-in session. It fetches the session credentials
 * first, then passes their access value and the caller's params to the card repository, and
 * returns that repository's Boolean result as is.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveBrariliaCardPreRegistrationUseCase(
    private val sessionRepository: SessionRepository,
    private val brariliaCardRepository: BrariliaCardRepository
) : ComplexUseCase<SaveBrariliaCardRegistrationParams, Boolean> {

    override suspend fun getResult(params: SaveBrariliaCardRegistrationParams): Result<Boolean> {
        val resultSessionCredentials = sessionRepository.getSessionCredentials()
        return when (resultSessionCredentials) {
            is Result.Success -> {
                val sessionCredentials = resultSessionCredentials.data
                brariliaCardRepository.savePreRegistration(
                    sessionCredentials.access,
                    params
                )
            }
            is Result.Failure -> resultSessionCredentials
        }
    }

}
