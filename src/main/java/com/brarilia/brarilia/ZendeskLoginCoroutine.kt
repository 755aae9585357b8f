/*
 * Gets a Zendesk JWT through the injected use case and logs the user into Zendesk with it; a
 * Failure result ends the attempt without any action.
 */
package com.brarilia.brarilia

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity

import zendesk.android.Zendesk

suspend fun BrariliaApplication.loginZendesk() {
    when (val authUseCaseResult = zendeskAuthUseCase.getResult("")) {
        is Result.Failure -> { }
        is Result.Success -> {
            val userEntityResponse: UserAuthenticationForZendeskEntity = authUseCaseResult.data
            // A null or empty JWT skips the login, and the success and failure callbacks passed to
            // loginUser do nothing.
            userEntityResponse.jwt?.let { jwt ->
                if (jwt.isNotEmpty()) {
                    Zendesk.instance
                        .loginUser(jwt, {}, {})
                }
            }
        }
    }
}
