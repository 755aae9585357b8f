package com.brarilia.brarilia.location.viewmodel.state

import com.brarilia.brarilia.location.model.LocationModel

/**
 * Manages the empty state, when a location shortcut is available
 */
data class EmptyWithLocationShortcutState(val locationShortcut: LocationModel) : LocationUiState() {
    override fun toString(): String = "EmptyWithLocationShortcutAvailable(locationShortcut=$locationShortcut)"
}
