/*
 * Pairs a user's profile with the authentication credentials that belong to it.
 */
package com.brarilia.brarilia.domain.account.entity

data class AccountEntity(
    val user: UserEntity,
    val credentials: AuthenticationCredentialsEntity
)
