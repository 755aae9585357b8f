/*
 * Reads a "data" array from an API response body into a list of InvitationEntity. It uses the same
 * snake_case field matching and the status reader nested in JsonObjectToInvitation, so changing
 * that reader changes both mappers. A body without a "data" array gives a server error with the
 * response's HTTP code.
 */
package com.brarilia.brarilia.data.invitation.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonArray
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity
import java.lang.reflect.Type
import retrofit2.Response

object JsonObjectToInvitationList : DefaultApiResponseMapper<List<InvitationEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<InvitationEntity>> {
        return if (body.containsJsonArray("data")) {
            val data: JsonArray = body.getAsJsonArray("data")
            val gson: Gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(
                    InvitationStatusEntity::class.java,
                    JsonObjectToInvitation.InvitationStatusDeserializer
                )
                .create()
            // The TypeToken keeps the List element type at runtime, so Gson builds
            // InvitationEntity objects rather than generic maps.
            val type: Type = object : TypeToken<List<InvitationEntity>>() {}.type
            Result.Success(gson.fromJson(data, type))
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response!"))
        }
    }
}
