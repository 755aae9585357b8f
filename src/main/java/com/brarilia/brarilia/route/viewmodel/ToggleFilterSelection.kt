/*
 * Flips whether one amenity or truck stop chain option is selected in the preferences view model's
 * RouteTripState, choosing the list by mode, and writes the edited copy back to uiState. It does
 * nothing unless uiState holds a RouteTripState.
 */
package com.brarilia.brarilia.route.viewmodel

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

internal class ToggleFilterSelection(
    private val viewModel: RoutePreferencesViewModel,
    private val item: PreferenceOptionItem,
    private val mode: Int
) {
    suspend operator fun invoke() {
        val currentState = viewModel.getCurrentState() ?: return
        if (mode == RoutePreferencesViewModel.MODE_AMENITY_FILTER) {
            val updated = currentState.amenities.toMutableList()
            // Amenities match by code and chains by id; both items are cast to the kind that mode
            // selects.
            val index = updated.indexOfFirst {
                (it.item as AmenityEntity).code == (item.item as AmenityEntity).code
            }
            if (index >= 0) {
                // The new entry is built from the passed item with its flag flipped, not from the
                // listed entry; with no match the list is unchanged.
                updated[index] = item.copy(isSelected = !item.isSelected)
            }
            // StateFlow skips a value equal to the current one, so an unchanged list emits
            // nothing.
            viewModel.uiState.value = currentState.copy(amenities = updated)
        } else {
            // Any other mode toggles a truck stop chain
            val truckStopChains = currentState.truckStopChains.toMutableList()
            val index = truckStopChains.indexOfFirst {
                (it.item as TruckStopChainEntity).id == (item.item as TruckStopChainEntity).id
            }
            if (index >= 0) {
                truckStopChains[index] = item.copy(isSelected = !item.isSelected)
            }
            viewModel.uiState.value = currentState.copy(truckStopChains = truckStopChains)
        }
    }
}
