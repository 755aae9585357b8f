package com.brarilia.brarilia.fleet.adapter.model

import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity

/**
 * Row for a fleet member whose status is ACTIVE or SUSPENDED.
 */
class MemberItem(val member: FleetMemberEntity) : FleetListItem()
