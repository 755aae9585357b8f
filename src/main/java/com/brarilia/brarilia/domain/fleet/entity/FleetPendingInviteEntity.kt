/*
 * Wraps one FleetMemberEntity in its own type, adding no fields.
 */
package com.brarilia.brarilia.domain.fleet.entity

data class FleetPendingInviteEntity(
    val entity: FleetMemberEntity
)
