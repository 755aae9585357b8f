/*
 * Turns a JSON response body into a list of video entities for DefaultApiResponseMapper: when the
 * body has a "data" member, that array is deserialized with Gson into VideoEntity objects;
 * otherwise the result is a server error carrying the HTTP status code.
 */
package com.brarilia.brarilia.data.videotutorial.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.videotutorial.entity.VideoEntity
import retrofit2.Response

object JsonResponseToVideoList : DefaultApiResponseMapper<List<VideoEntity>>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<VideoEntity>> {
        return if (body.has("data")) {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            // The anonymous TypeToken subclass keeps the generic List<VideoEntity> type, which
            // erasure would drop, so Gson builds VideoEntity elements.
            val type = object : TypeToken<List<VideoEntity>>() {}.type
            Result.Success(gson.fromJson(body.getAsJsonArray("data"), type))
        } else Result.Failure(Error.ServerError(response.code()))
    }
}
