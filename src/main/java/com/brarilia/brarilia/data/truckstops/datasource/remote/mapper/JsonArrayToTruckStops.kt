/*
 * Maps a JSON array to truck stops by running each element through JsonObjectToTruckStop with the
 * same origin point, keeping the array's order.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonArray
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity

class JsonArrayToTruckStops(val from: PointEntity? = null): Mapper<JsonArray, List<TruckStopEntity>> {
    override fun mapFrom(obj: JsonArray): List<TruckStopEntity> {
        val list = arrayListOf<TruckStopEntity>()
        obj.forEach {
            // Elements that fail to map, such as non-object entries, are left out of the result
            // instead of failing the whole list.
            runCatching {
                list.add(JsonObjectToTruckStop(from).mapFrom(it.asJsonObject))
            }
        }
        return list
    }
}
