package com.brarilia.brarilia.fuelsearch.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase

/**
 * The load task replaces selectedFilters with a new list rather than mutating it, and filterCount
 * follows its size.
 */
class AmenitiesFilterViewModel(getMapFiltersUseCase: GetAmenitiesFilterUseCase) : JobsViewModel() {
    val amenitiesFilterUseCase = getMapFiltersUseCase
    val amenityStates = MutableLiveData<List<FindFuelListItem>>()
    val filterCount = MutableLiveData<Int>()
    var selectedFilters = mutableListOf<AmenityEntity>()

    val hasFavoritesFilter = MutableLiveData<Boolean>()
}
