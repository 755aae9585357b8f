/*
 * Turns an API response body into a single InvitationEntity. When the body holds a "data" object,
 * Gson reads it, matching snake_case keys to fields and using a custom reader for invitation
 * status. Otherwise it returns a server error that carries the HTTP status code. The list mapper
 * also uses the nested status reader.
 */
package com.brarilia.brarilia.data.invitation.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity
import java.lang.reflect.Type
import java.util.Locale
import retrofit2.Response

object JsonObjectToInvitation : DefaultApiResponseMapper<InvitationEntity>() {

    /**
     * Maps the status string onto InvitationStatusEntity. A missing or blank value becomes SENT. A
     * value that matches no constant after upper-casing yields null instead of failing the whole
     * parse.
     */
    object InvitationStatusDeserializer : JsonDeserializer<InvitationStatusEntity> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): InvitationStatusEntity? {
            val status: String? = json?.asString
            return if (status.isNullOrBlank()) {
                InvitationStatusEntity.SENT
            } else {
                try {
                    InvitationStatusEntity.valueOf(status.uppercase(Locale.US).uppercase())
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<InvitationEntity> {
        return if (body.containsJsonObject("data")) {
            val data: JsonObject = body.getAsJsonObject("data")
            // A fresh Gson is built on each call. The naming policy makes a JSON key such as
            // foo_bar fill a field named fooBar.
            val gson: Gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(
                    InvitationStatusEntity::class.java,
                    InvitationStatusDeserializer
                )
                .create()
            val type: Type = object : TypeToken<InvitationEntity>() {}.type
            Result.Success(gson.fromJson(data, type))
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response!"))
        }

    }
}
