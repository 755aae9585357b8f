/*
 * Builds the amenity filter list for AmenitiesFilterViewModel. It reads amenities from the view
 * model's use case and marks each one selected when a passed filter has the same code. It then
 * posts the list, the favorites flag and the selection count to the view model. Any result other
 * than Success posts nothing.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.model.AmenityFilterHeader
import com.brarilia.brarilia.fuelsearch.model.AmenityItem
import com.brarilia.brarilia.fuelsearch.model.FuelFilterBase

internal class AmenitiesFilterLoadLambda(
    private val viewModel: AmenitiesFilterViewModel,
    private var filters: MutableList<AmenityEntity>?,
) {
    suspend operator fun invoke() {
        val result = viewModel.amenitiesFilterUseCase.getResult()
        // A failure ends the load here, so amenityStates, hasFavoritesFilter and filterCount keep
        // their previous values.
        val filterData = (result as? Result.Success<List<AmenityEntity>>)?.data ?: return
        val items = mutableListOf<FuelFilterBase>()
        items.add(AmenityFilterHeader)
        // A top-ten or new filter in the selection resets it
        filters?.let {
            if (it.isNotEmpty() && it.any { filter -> filter.isTopTenFilter || filter.isNewFilter }) {
               it.clear()
            }
        }
        viewModel.hasFavoritesFilter.postValue(filters?.any { it.isFavoritesFilter } ?: false)
        filterData.forEach { item ->
            items.add(AmenityItem(item, filters?.any { it.code == item.code } ?: false))
        }
        viewModel.amenityStates.postValue(items)
        // The copy keeps later selectFilter edits apart from this list. A null filters list leaves
        // selectedFilters and filterCount as they were.
        filters?.toMutableList()?.let { safeFilters ->
            viewModel.apply {
                selectedFilters = safeFilters
                filterCount.postValue(safeFilters.size)
            }
        }
    }
}
