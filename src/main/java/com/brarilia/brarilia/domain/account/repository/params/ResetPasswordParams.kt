/*
 * Pairs an authorization token with a password in one immutable value compared by content.
 */
package com.brarilia.brarilia.domain.account.repository.params

data class ResetPasswordParams(
    val authorizationToken: String,
    val password: String
)
