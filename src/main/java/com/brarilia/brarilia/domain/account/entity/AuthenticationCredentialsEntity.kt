/*
 * Holds a required access string and optional expiry, refresh and csrf values; every field except
 * refreshExpirationAt can be reassigned.
 */
package com.brarilia.brarilia.domain.account.entity

data class AuthenticationCredentialsEntity(
    var access: String,
    var accessExpiresAt: String? = null,
    var refresh: String? = null,
    val refreshExpirationAt: String? = null,
    var csrf: String? = null
)
