/*
 * Content state wrapping one loaded fleet member; its string form starts with Available, not the
 * class name.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity

data class AvailableMember(val model: FleetMemberEntity) : FleetContentState() {
    override fun toString(): String = "Available(model=$model)"
}
