/*
 * Flattens FindLoadsParams into the nested map sent as the load search body. Required fields
 * always go in, with locations as nested description and coordinate maps. The drop-off location,
 * maximum weight and stop count are added only when set.
 */
package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.loadboard.repository.FindLoadsParams

object FindLoadsParamsToMap : Mapper<FindLoadsParams, HashMap<String, Any>> {
    override fun mapFrom(obj: FindLoadsParams): HashMap<String, Any> {
        val map: HashMap<String, Any> = hashMapOf(
            "pickup_date_range" to listOf(obj.pickUpDate, obj.dropOffDate),
            "pick_up_location" to hashMapOf(
                "description" to obj.pickUpLocation.description,
                "coordinates" to hashMapOf(
                    "latitude" to obj.pickUpLocation.coordinates.latitude,
                    "longitude" to obj.pickUpLocation.coordinates.longitude
                )
            ),
            "search_radius" to obj.searchRadius,
            "dropoff_date_range" to listOf(obj.pickUpDate, obj.dropOffDate),
            "rate_per_mile" to obj.ratePerMile,
            "equipment" to obj.equipmentList,
            "sort_by" to obj.sortType
        )

        // Unlike pick-up, the drop-off entry carries only coordinates. Leaving it out when null
        // keeps every HashMap value non-null.
        obj.dropOffLocation?.run {
            map["drop_off_location"] = hashMapOf(
                "coordinates" to hashMapOf(
                    "latitude" to this.coordinates.latitude,
                    "longitude" to this.coordinates.longitude
                )
            )
        }

        // This is sent as an Int whatever numeric type the params use.
        obj.maxWeight?.run {
            map["max_weight"] = this.toInt()
        }

        obj.maxNumberOfStops?.run {
            map["max_number_of_stops"] = this.toInt()
        }

        return map
    }
}
