/*
 * Describes one invitation: its ID, a status that can be reassigned in place, the referred entity
 * and an optional status message.
 */
package com.brarilia.brarilia.domain.invitation.entity

import com.brarilia.brarilia.domain.referral.entity.ReferredEntity

data class InvitationEntity(
    val id: String,
    var status: InvitationStatusEntity,
    val referred: ReferredEntity,
    val statusMessage: String? = null,
)
