/*
 * Pairs a last-seen date, kept as a String, with a retry count.
 */
package com.brarilia.brarilia.domain.session.entity

data class BackgroundPermissionRetryEntity(
    val lastSeenDate: String,
    val retryAttempt: Int
)
