/*
 * Callback that publishes the trip view model's route preferences to pendingState. Action 0
 * republishes them as they are. Any other action first rebuilds them from the chains and amenities
 * currently marked selected, stores the result and records an analytics event, then publishes.
 */
package com.brarilia.brarilia.route.fragment

import com.brarilia.brarilia.analytics.SubmitTripPreferences
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity

class RouteTripDetailsCallback(
    private val fragment: RouteTripDetailsFragment,
    private val action: Int
) : () -> Unit {

    // 0 republishes the current preferences, any other value applies the selected brands and amenities first
    override fun invoke() {
        fragment.tripViewModel.run {
            when (action) {
                0 -> pendingState.value = routePreferences
                else -> {
                    val model = getCurrentState()
                    // Keeps the ids of selected chain items in list order, for example A
                    // (selected) and B (not selected) gives [A.id]. No selection gives an empty
                    // list, which differs from null. The cast throws if an item is not a
                    // TruckStopChainEntity.
                    val selectedBrands = model?.truckStopChains?.mapNotNull { if (it.isSelected) (it.item as TruckStopChainEntity).id else null }
                            ?.toCollection(ArrayList())
                            .let { if (model == null) null else it }
                    // This follows the same rule as the brands: selected amenity codes in order,
                    // an empty list when nothing is selected, and null only when there is no
                    // current state.
                    val selectedAmenities = model?.amenities?.mapNotNull { if (it.isSelected) (it.item as AmenityEntity).code else null }
                            ?.toCollection(ArrayList())
                            .let { if (model == null) null else it }
                    // Only amenities and truckStopBrands are replaced. A null state sets both to
                    // null.
                    val preferences = routePreferences.copy(amenities = selectedAmenities,
                        truckStopBrands = selectedBrands)
                    routePreferences = preferences
                    // Reads routePreferences after the assignment, so the flags describe the new
                    // values. Null and empty both count as nothing selected.
                    analyticsTracker.track(SubmitTripPreferences(
                        tankLevel = preferences.fuelTankLevel?.value,
                        hasSelectedBrands = !routePreferences.truckStopBrands.isNullOrEmpty(),
                        hasSelectedAmenities = !routePreferences.amenities.isNullOrEmpty()))
                    pendingState.value = routePreferences
                }
            }
        }
    }

}
