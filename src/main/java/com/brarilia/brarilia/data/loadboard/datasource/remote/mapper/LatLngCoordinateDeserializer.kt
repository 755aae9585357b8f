package com.brarilia.brarilia.data.loadboard.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Coordinate
import java.lang.reflect.Type

/**
 * A load's point as {"lat": ..., "lng": ...}.
 */
class LatLngCoordinateDeserializer : JsonDeserializer<Coordinate> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Coordinate {
        val point = json.asJsonObject
        return Coordinate(latitude = point["lat"].asDouble, longitude = point["lng"].asDouble)
    }
}
