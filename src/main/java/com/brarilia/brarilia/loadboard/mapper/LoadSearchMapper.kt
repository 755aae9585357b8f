/*
 * Turns the user's load search form into the FindLoadsParams sent to the load search. The pick-up
 * location always resolves to a name and a point. A missing place point, or a pick-up that is
 * neither current location nor a place, falls back to the point (0.0, 0.0). The drop-off becomes
 * null unless it is a place. Wrapped fields are unwrapped through their value property, and the
 * rest pass through unchanged.
 */
package com.brarilia.brarilia.loadboard.mapper

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.loadboard.repository.FindLoadsParams
import com.brarilia.brarilia.domain.loadboard.repository.LocationParams
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.location.model.LocationSearchResult

class LoadSearchMapper(
    private val context: Context,
) : Mapper<LoadSearchModel, FindLoadsParams> {

    override fun mapFrom(obj: LoadSearchModel): FindLoadsParams {
        val pickUpDateParam = obj.pickUpDate

        // Current location takes its display name from a string resource, and a place uses its own
        // name; a place without a point still maps, but at (0.0, 0.0).
        val pickUpLocationParam = with(obj.pickUpLocation) {
            when (this) {
                is LocationSearchResult.MyLocation -> LocationParams(
                    context.getString(R.string.title_current_location),
                    location.coordinates
                )
                is LocationSearchResult.Place -> LocationParams(
                    place.name,
                    place.location ?: PointEntity(0.0, 0.0)
                )
                else -> LocationParams(
                    "",
                    PointEntity(0.0, 0.0)
                )
            }
        }

        val searchRadius = obj.searchRadius

        val dropOffDateParam = obj.dropOffDate

        // Only a chosen place yields drop-off parameters; current location or any other result
        // gives null here, unlike the pick-up branch.
        val dropOffLocationParam = with(obj.dropOffLocation) {
            when (this) {
                is LocationSearchResult.Place -> LocationParams(
                    place.name,
                    place.location ?: PointEntity(0.0, 0.0)
                )
                else -> null
            }
        }

        // Stops, weight and sort type are unwrapped through value, while the rate and equipment
        // list go through as they are.
        val maxStopsParam = obj.maxNumberOfStops.value

        val weightParam = obj.weight.value

        val rateParam = obj.ratePerMile

        val equipmentListParam = obj.equipmentList

        val searchSortParam = obj.sortType.value

        // The arguments are positional and must follow the FindLoadsParams constructor order;
        // swapping two of the same type, such as the two dates, would still compile.
        return FindLoadsParams(
            pickUpDateParam,
            pickUpLocationParam,
            searchRadius,
            dropOffDateParam,
            dropOffLocationParam,
            maxStopsParam,
            weightParam,
            rateParam,
            equipmentListParam,
            searchSortParam
        )
    }
}
