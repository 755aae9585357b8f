/*
 * Holds every load-search filter as one immutable parcelable value; each field has a default, so
 * LoadSearchModel() is a complete search, and changes are made by copying.
 */
package com.brarilia.brarilia.loadboard.model

import android.os.Parcelable
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.location.model.LocationSearchResult
import kotlinx.parcelize.Parcelize

/**
 * By default, pick-up is MyLocation at coordinates 0.0, 0.0, drop-off is Anywhere, and both dates
 * are empty strings.
 */
@Parcelize
data class LoadSearchModel(
    val pickUpDate: String = "",
    val pickUpLocation: LocationSearchResult = LocationSearchResult.MyLocation(
        LocationEntity(PointEntity(0.0, 0.0))
    ),
    val searchRadius: Int = 100,
    val dropOffDate: String = "",
    val dropOffLocation: LocationSearchResult = LocationSearchResult.Anywhere,
    val equipmentList: List<String> = emptyList(),
    val maxNumberOfStops: MaxStopsUiModel = defaultMaxStops,
    val weight: LoadWeightUiModel = defaultWeight,
    val ratePerMile: Double = 0.0,
    val sortType: LoadSortType = defaultSortType,
    val originalDropOffDate: String = "",
    val defaultEquipmentList: List<String> = emptyList()
) : Parcelable {

    /** The same search with other equipment (the filters' selection). */
    fun withEquipment(equipment: List<String>): LoadSearchModel = copy(equipmentList = equipment)

    /**
     * The constructor reads these defaults, and callers can read them without an instance.
     */
    companion object {
        val defaultMaxStops = MaxStopsUiModel.FOUR_PLUS
        val defaultWeight = LoadWeightUiModel.MAX
        val defaultSortType = LoadSortType.DATE
    }
}
