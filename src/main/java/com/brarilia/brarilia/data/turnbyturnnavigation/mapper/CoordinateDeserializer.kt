package com.brarilia.brarilia.data.turnbyturnnavigation.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Coordinate
import java.lang.reflect.Type

/**
 * A route geometry's point as GeoJSON writes it: [longitude, latitude].
 */
class CoordinateDeserializer : JsonDeserializer<Coordinate> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Coordinate {
        val point = json.asJsonArray
        return Coordinate(latitude = point[1].asDouble, longitude = point[0].asDouble)
    }
}
