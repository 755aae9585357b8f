/*
 * Gets a Zendesk JWT for the user and stores it in the session. The email is taken from the
 * session user, or else from params, and then the JWT repository is asked for a token.
 */
package com.brarilia.brarilia.domain.zendesk.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.domain.zendesk.repository.UserAuthenticationForZendeskRepository

class GetUserAuthenticationForZendeskUseCase(
    private val sessionRepository: SessionRepository,
    private val userAuthenticationForZendeskRepository: UserAuthenticationForZendeskRepository
) : ComplexUseCase<String, UserAuthenticationForZendeskEntity> {

    override suspend fun getResult(params: String): Result<UserAuthenticationForZendeskEntity> {
        // If getUser fails or its email is null, a non-empty params is used instead; for example,
        // with no session user and params "x", the token is requested for "x". Empty params
        // returns failure early.
        val email = sessionRepository.getUser().getDataOrNull()?.email
            ?: if (params.isNotEmpty()) {
                params
            } else {
                return Result.Failure(
                    Error.InternalError(
                        message = "User not found"
                    )
                )
            }
        return when (val jwtResult = userAuthenticationForZendeskRepository.getJwt(email = email)) {
            is Result.Success -> {
                // This runs on every success, even when jwt is null.
                sessionRepository.setJwt(jwt = jwtResult.data.jwt)
                jwtResult
            }
            is Result.Failure -> Result.Failure(
                Error.InternalError(
                    message = "User not found"
                )
            )
        }
    }
}
