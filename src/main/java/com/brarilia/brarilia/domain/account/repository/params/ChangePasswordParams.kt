/*
 * Bundles a current password, a new password and its confirmation into one immutable value.
 */
package com.brarilia.brarilia.domain.account.repository.params

data class ChangePasswordParams(
    val currentPassword: String,
    val password: String,
    val passwordConfirmation: String
)
