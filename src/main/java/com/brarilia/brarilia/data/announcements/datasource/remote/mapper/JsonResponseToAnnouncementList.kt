/*
 * Turns the announcements response body into domain entities by overriding mapResponse from
 * DefaultApiResponseMapper. A body with a data key gives one entity per array element. A body
 * without that key gives a failure that carries the body.
 */
package com.brarilia.brarilia.data.announcements.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.base.JsonParams
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import retrofit2.Response

object JsonResponseToAnnouncementList : DefaultApiResponseMapper<List<AnnouncementEntity>>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<AnnouncementEntity>> =
        if (body.has(JsonParams.DATA)) {
            // Maps snake_case JSON keys onto the camelCase entity fields.
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val type = object : TypeToken<AnnouncementEntity>() {}.type
            // Gson deserializes each element first, and then its nature is set from the raw JSON.
            val listOfAnnouncements = body.getAsJsonArray(JsonParams.DATA)?.map { element ->
                        gson.fromJson<AnnouncementEntity>(element, type).apply {
                            // Nature is read from the raw string: "informative" and "upgrade" map
                            // to their enum values, and any other value or none gives UNKNOWN.
                            nature = when (element.asJsonObject.getOrNull("nature")?.asString) {
                                "informative" -> AnnouncementEntity.Nature.INFORMATIVE
                                "upgrade" -> AnnouncementEntity.Nature.UPGRADE
                                else -> AnnouncementEntity.Nature.UNKNOWN
                            }
                        }
            } ?: emptyList()
            Result.Success(listOfAnnouncements)
        } else {
            // Without a data key, the failure message contains the whole body serialized back to
            // JSON.
            Result.Failure(Error.InternalError(message = "Invalid server response: ${Gson().toJson(body)}"))
        }
}
