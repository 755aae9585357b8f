/*
 * Converts the amenity filter JSON body into AmenityEntity objects and turns icon file names into
 * URLs under the given host. mapResponse overrides the base response mapper's hook; a body without
 * a data key becomes an InternalError failure that embeds the serialized body.
 */
package com.brarilia.brarilia.data.amenities.datasource.remote.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getOrDefault
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

class JsonResponseToAmenityList(private val host: String): DefaultApiResponseMapper<List<AmenityEntity>>() {

    private fun mapJsonArray(obj: JsonArray): List<AmenityEntity> {
        return buildList {
            obj.forEach {
                // asJsonObject throws if an array element is not a JSON object.
                it.asJsonObject.run {
                    val iconName = getOrNull("icon")?.asString
                    // A missing or blank icon leaves icon null; for example, host "cdn" with icon
                    // "a.png" gives "cdn/a.png".
                    val iconPath = if (!iconName.isNullOrBlank()) {
                        "$host/$iconName"
                    }
                    else null

                    add(AmenityEntity(
                        name = getOrDefault("name", ""),
                        code = getOrDefault("code", ""),
                        description = getOrDefault("description", ""),
                        icon = iconPath
                    ))
                }
            }
        }
    }

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<AmenityEntity>> {

        // Only the presence of data is checked; getAsJsonArray fails if it is not an array.
        return if (body.has("data")) {
            Result.Success(mapJsonArray(body.getAsJsonArray("data")))
        }
        else {
            val message = "Invalid server response: ${Gson().toJson(body)}"
            Result.Failure(Error.InternalError(message = message))
        }
    }
}
