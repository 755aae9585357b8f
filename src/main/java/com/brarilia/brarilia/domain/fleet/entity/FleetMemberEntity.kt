/*
 * Describes one member and the fleet it belongs to; role and status are mutable, and the derived
 * flags below re-read them on every access.
 */
package com.brarilia.brarilia.domain.fleet.entity

data class FleetMemberEntity(
    val id: Int,
    val name: String,
    val abbr: String,
    val driverId: Int,
    val fleet: MemberFleet,
    val email: String? = null,
    val phone: String? = null,
    var role: FleetRole? = null,
    var status: MemberStatus? = null,
    val truck: String? = null
) {
    /**
     * True only for OWNER; a null role counts as not admin.
     */
    val isAdmin: Boolean
        get() = role == FleetRole.OWNER

    /**
     * Only SUSPENDED counts as paused; INVITED and ARCHIVED members do not.
     */
    val isPaused: Boolean
        get() = status == MemberStatus.SUSPENDED
}
