/*
 * Holds the state of the amenities filter screen. requestFiltersList runs
 * AmenitiesFilterLoadLambda on the IO dispatcher, which fills amenityStates, hasFavoritesFilter,
 * selectedFilters and filterCount. selectFilter then edits selectedFilters as items are toggled.
 * All LiveData are set with postValue, so both the background load and main-thread calls can
 * update them.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.fuelsearch.model.AmenityItem
import com.brarilia.brarilia.fuelsearch.model.FuelFilterBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmenitiesFilterViewModel(getAmenitiesFilterUseCase: GetAmenitiesFilterUseCase) : JobsViewModel() {
    val amenitiesFilterUseCase = getAmenitiesFilterUseCase
    val amenityStates = MutableLiveData<List<FuelFilterBase>>()
    val filterCount = MutableLiveData<Int>()
    var selectedFilters = mutableListOf<AmenityEntity>()

    val hasFavoritesFilter = MutableLiveData<Boolean>()

    /**
     * Loads the amenities to filter by, with the ones in [filters] (the filters the map applies
     * now) selected.
     */
    fun requestFiltersList(filters: List<Parcelable>?) {
        registerJob(
            "requestFiltersList",
            viewModelScope.launch(Dispatchers.IO) {
                // Only AmenityEntity instances are kept from the parcelables, and a null list
                // reaches the lambda as null.
                AmenitiesFilterLoadLambda(this@AmenitiesFilterViewModel, filters?.filterIsInstance<AmenityEntity>()?.toMutableList())()
            },
        )
    }

    /**
     * Selects or unselects one amenity; the count of selected filters follows.
     */
    fun selectFilter(item: AmenityItem, isSelected: Boolean) {
        item.selected = isSelected
        // Removing one occurrence and then adding it back when selected means selecting an already
        // selected amenity leaves the count unchanged, for example 3 stays 3.
        selectedFilters.remove(item.amenity)
        if (isSelected) selectedFilters.add(item.amenity)
        filterCount.postValue(selectedFilters.size)
        if (item.amenity.isFavoritesFilter) hasFavoritesFilter.postValue(isSelected)
    }
}
