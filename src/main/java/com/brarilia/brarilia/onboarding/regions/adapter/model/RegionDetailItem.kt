/*
 * Groups a region, its UI model and its truck stop rows into one item, with equality comparing all
 * three.
 */
package com.brarilia.brarilia.onboarding.regions.adapter.model

import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.onboarding.model.RegionUIModel

data class RegionDetailItem(

        val region: RegionEntity,
        val regionsInfoModel : RegionUIModel,
        val regionTruckStops : List<RegionTruckStopsItem>
)
