/*
 * Requires email and password; uid starts null and stays reassignable.
 */
package com.brarilia.brarilia.domain.account.repository.params

data class UserLoginParams(
    val email: String,
    val password: String,
    var uid: String? = null
)
