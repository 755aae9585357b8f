/*
 * UI state holding the fleet list items ready to display; its string form starts with Available.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

import com.brarilia.brarilia.fleet.adapter.model.FleetListItem

data class AvailableMembers(val members: List<FleetListItem>) : FleetUiState() {
    override fun toString(): String = "Available(members=$members)"
}
