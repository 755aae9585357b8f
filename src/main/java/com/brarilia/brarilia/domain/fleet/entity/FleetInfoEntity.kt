/*
 * Immutable value holding a fleet's identifiers, owner flag, optional role, status and member
 * list; text fields default to empty strings, other optional fields to null.
 */
package com.brarilia.brarilia.domain.fleet.entity

data class FleetInfoEntity(
    val id: Int,
    val name: String,
    val usdotNumber: String = "",
    val mcNumber: String = "",
    val isOwner: Boolean,
    val memberStatus: MemberStatus? = null,
    val role: FleetRole? = null,
    val truck: String = "",
    val manager: String = "",
    val members: List<FleetMemberEntity>? = null,
    val vehicleCentricPinCodes: Boolean = false,
)
