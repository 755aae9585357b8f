/*
 * Row kinds for a region's truck stop list: headers labelled by region type code and name with an
 * optional stop, rows wrapping one stop, and two data-free singletons named for the empty and more
 * cases.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.model

import com.brarilia.brarilia.domain.regions.entity.RegionTypeEntity
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class RegionTruckStopsItem {

    class Header(

        val code : RegionTypeEntity,
        val name : String,
        val truckStop : TruckStopUIModel? = null
    ) : RegionTruckStopsItem()

    class TruckStop(

        val truckStop : TruckStopUIModel
    ) : RegionTruckStopsItem()

    object EmptyItem : RegionTruckStopsItem()

    object MoreItem : RegionTruckStopsItem()

}
