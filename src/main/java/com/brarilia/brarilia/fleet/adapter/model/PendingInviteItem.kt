package com.brarilia.brarilia.fleet.adapter.model

import com.brarilia.brarilia.domain.fleet.entity.FleetPendingInviteEntity

/**
 * Row for a fleet member whose status is INVITED, shown as an invite.
 */
class PendingInviteItem(val invite: FleetPendingInviteEntity) : FleetListItem()
