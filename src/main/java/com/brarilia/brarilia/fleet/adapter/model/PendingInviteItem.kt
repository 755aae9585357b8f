package com.brarilia.brarilia.fleet.adapter.model

import com.brarilia.brarilia.domain.fleet.entity.FleetPendingInviteEntity

/**
 * Row for a fleet member whose status is PENDING, shown as an invite.
 */
class PendingInviteItem(val member: FleetPendingInviteEntity) : FleetListItem()
