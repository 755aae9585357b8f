/*
 * Fetches global parameters and hands them to the repository's saveAll, sending the user's access
 * token when session credentials can be read. If reading credentials fails, the sync still runs,
 * with params that carry no token. The uid field of the params is never set here.
 */
package com.brarilia.brarilia.domain.parameters.usecase

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SynchronizeGlobalParametersUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository,
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Get user creds
        val getParamsParams = when (val authenticationCredentialsResult = sessionRepository.getUserCredentials()) {
            is Result.Success -> GetParametersParams(
                userToken = (authenticationCredentialsResult.data as AuthenticationCredentialsEntity).access
            )
            is Result.Failure -> GetParametersParams()
        }

        // A fetch failure is returned as is, and saveAll is not called.
        return when (val paramsResult = parametersRepository.getAll(getParamsParams)) {
            is Result.Failure -> {
                paramsResult
            }
            is Result.Success -> {
                // On success, whatever saveAll returns becomes the result of the whole use case.
                parametersRepository.saveAll(paramsResult.data)
            }
        }
    }
}
