package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity

data class AvailableMembers(val members: List<FleetMemberEntity>) : FleetUiState() {
    /**
     * Prints as Available(...), not AvailableMembers(...), matching the other Available states.
     */
    override fun toString(): String = "Available(members=$members)"
}
