/*
 * Carries the JWT fetched for Zendesk; jwt defaults to null.
 */
package com.brarilia.brarilia.domain.zendesk.entity

data class UserAuthenticationForZendeskEntity(
    val jwt: String? = null,
)
