/*
 * The two roles a member can hold; FleetMemberEntity.isAdmin checks for OWNER.
 */
package com.brarilia.brarilia.domain.fleet.entity

enum class FleetRole {
    OWNER,
    MEMBER,
}
