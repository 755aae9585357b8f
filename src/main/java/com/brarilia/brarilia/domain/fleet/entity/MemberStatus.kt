/*
 * Member states; FleetMemberEntity.isPaused treats only SUSPENDED as paused.
 */
package com.brarilia.brarilia.domain.fleet.entity

enum class MemberStatus {
    ACTIVE,
    INVITED,
    SUSPENDED,
    ARCHIVED,
}
