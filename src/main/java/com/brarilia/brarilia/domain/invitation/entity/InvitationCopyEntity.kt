/*
 * Holds an invitation message text and an optional image string.
 */
package com.brarilia.brarilia.domain.invitation.entity

data class InvitationCopyEntity(
    val message: String,
    val image: String?,
)
