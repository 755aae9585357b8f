package com.brarilia.brarilia.domain.invitation.entity

/**
 * Enum to represent the available statuses an invitation can have.
 */
enum class InvitationStatusEntity {
    JOINED,
    /**
     * A separate value from JOINED, so matching on JOINED alone misses it.
     */
    JOINED_AND_BOUGHT,
    SENT,
    REMINDABLE,
}
