/*
 * Sets the directions button's label from the experiment variant the view model returns:
 * TruckRoute gets the truck-route string, and any other value gets the plain directions string.
 */
package com.brarilia.brarilia.truckstop

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.experiments.entity.DirectionsCopyVariantEntity

internal suspend fun updateDirectionsLabel(activity: TruckStopDetailsActivity) {
    val variant = activity.viewModel.getDirectionsCopy()
    val binding = activity.binding
    if (variant == DirectionsCopyVariantEntity.TruckRoute) {
        binding.sectionContent.buttonGetDirections.text = activity.getString(R.string.action_truck_route)
    } else {
        binding.sectionContent.buttonGetDirections.text = activity.getString(R.string.action_directions)
    }
}
