/*
 * Builds a list of PlaceEntity from a "predictions" array, classifying each entry as CITY or
 * ADDRESS from its types and taking a state name from its terms. Entries lacking place_id,
 * structured_formatting, main_text or secondary_text are skipped without error, so the list may be
 * shorter than the array or empty. A body with no predictions key becomes a "Bad response"
 * failure.
 */
package com.brarilia.brarilia.data.geoservices.datasource.remote.mapper

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import retrofit2.Response

/**
 * Position counted from the end of the terms array: the state is read at size minus 2, the
 * second-to-last term.
 */
private const val STATE_TERM_INDEX = 2

class JsonResponseToPlaceEntityListMapper : GoogleAPIResponseMapper<List<PlaceEntity>>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<PlaceEntity>> {
        return if (body.has("predictions")) {
            val mappedResult = mutableListOf<PlaceEntity>()
            val predictions = body.getAsJsonArray("predictions")
            predictions.forEach { prediction ->
                val jsonPrediction = prediction.asJsonObject
                if (jsonPrediction.has("place_id") && jsonPrediction.has("structured_formatting")) {
                    val id = jsonPrediction.get("place_id").asString
                    val formattedAddress = jsonPrediction.getAsJsonObject("structured_formatting")
                    val isState: Boolean
                    val type = if (jsonPrediction.has("types")) {
                        val types = jsonPrediction.getAsJsonArray("types")
                        // Entries typed administrative_area_level_1 skip the state lookup below
                        // and get a null state.
                        isState = types.contains(JsonPrimitive("administrative_area_level_1"))
                        // Any one of these types is enough for CITY, so an entry typed only
                        // political is classified as a city.
                        if (types.contains(JsonPrimitive("political")) || types.contains(JsonPrimitive("locality")) || types.contains(
                                JsonPrimitive("administrative_area_level_2")
                            ) || types.contains(
                                JsonPrimitive("administrative_area_level_3")
                            )
                        ) {
                            PlaceEntity.Type.CITY
                        } else {
                            PlaceEntity.Type.ADDRESS
                        }
                    } else {
                        isState = false
                        PlaceEntity.Type.ADDRESS
                    }
                    if (formattedAddress.has("main_text") && formattedAddress.has("secondary_text")) {
                        val state = if (!isState) {
                            try {
                                // Example: terms [A, B, C, D] has size 4, so index 2 (C) supplies
                                // the value; with exactly 2 terms index 0 is used, and fewer than
                                // 2 gives null.
                                jsonPrediction.getOrNull("terms")
                                    ?.asJsonArray
                                    ?.takeIf { it.size() >= STATE_TERM_INDEX }
                                    ?.let { it.get(it.size() - STATE_TERM_INDEX) }
                                    ?.asJsonObject
                                    ?.getOrNull("value")
                                    ?.asString
                            } catch (e: Exception) {
                                // A terms field that is not an array, a term that is not an
                                // object, or a non-string value throws; the state becomes null
                                // instead of dropping the entry.
                                null
                            }
                        } else {
                            null
                        }
                        val title = formattedAddress["main_text"].asString
                        val subtitle = formattedAddress["secondary_text"].asString
                        mappedResult.add(
                            PlaceEntity(
                                id = id,
                                name = title,
                                secondaryName = subtitle,
                                state = state,
                                type = type
                            )
                        )
                    }
                }
            }
            // Returned even when every entry was skipped, giving a success with an empty list.
            Result.Success(mappedResult)
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response"))
        }
    }
}
