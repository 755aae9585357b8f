/*
 * Same shape as the background permission entity: a date String and a retry count.
 */
package com.brarilia.brarilia.domain.session.entity

data class TooltipSeenEntity (
    val lastSeenDate: String,
    val retryAttempt: Int
)
