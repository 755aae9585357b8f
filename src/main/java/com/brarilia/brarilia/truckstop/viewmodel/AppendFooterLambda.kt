/*
 * Builds the amenity list for the truck stop screen, ends it with a toggle item, and posts it to
 * the view model's amenitiesState as AmenitiesLoaded whenever amenityItems is non-null.
 */
package com.brarilia.brarilia.truckstop.viewmodel

import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesLoaded
import kotlinx.coroutines.CoroutineScope

class AppendFooterLambda(
    private val viewModel: TruckStopViewModel2,
    private val showExpanded: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val amenities: List<*>? = viewModel.amenityItems
        // A null amenityItems posts nothing, so amenitiesState keeps whatever value it already
        // had.
        if (amenities != null) {
            val amenitiesState = viewModel.amenitiesState
            val list: MutableList<Any?> = mutableListOf()
            // Either the first six amenities followed by a toggle, or all of them followed by a toggle
            if (showExpanded) {
                // subList(0, 6) needs at least six amenities; a shorter list throws
                // IndexOutOfBoundsException.
                list.addAll(amenities.subList(0, 6))
                list.add(ToggleModel(true))
            } else {
                list.addAll(amenities)
                list.add(ToggleModel(false))
            }
            amenitiesState.postValue(
                AmenitiesLoaded(list)
            )
        }
    }
}
