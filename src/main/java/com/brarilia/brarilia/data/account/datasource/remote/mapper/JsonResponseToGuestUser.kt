/*
 * Turns a guest-user response into a GuestUserEntity by deserializing the object under "data" with
 * Gson. Snake_case keys map onto camelCase fields. Any ExperimentEntity field goes through the
 * nested deserializer, which turns the string into an enum constant or falls back to a default
 * cohort.
 */
package com.brarilia.brarilia.data.account.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.OnboardingConstants
import com.brarilia.brarilia.domain.onboarding.entity.ExperimentEntity
import java.lang.reflect.Type
import java.util.Locale
import retrofit2.Response

object JsonResponseToGuestUser : DefaultApiResponseMapper<GuestUserEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<GuestUserEntity> {
        // Only an object under "data" is parsed; a missing or non-object "data" becomes a
        // ServerError carrying the response code.
        if (body.has("data") && body["data"].isJsonObject) {
            // A new Gson is built on each call; LOWER_CASE_WITH_UNDERSCORES lets a key such as
            // "user_id" fill a field named userId.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(
                    ExperimentEntity::class.java,
                    OnboardingTypeDeserializer
                )
                .create()

            val type = object : TypeToken<GuestUserEntity>() {}.type
            return Result.Success(gson.fromJson(body.getAsJsonObject("data"), type))
        }
        return Result.Failure(Error.ServerError(response.code(), "Bad response"))
    }

    /**
     * Registered only on the Gson above, so it affects ExperimentEntity values inside guest-user
     * parsing alone.
     */
    object OnboardingTypeDeserializer : JsonDeserializer<ExperimentEntity> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ExperimentEntity {
            // An empty or whitespace-only string yields the default cohort instead of going to
            // valueOf.
            return if (json?.asString.isNullOrBlank()) {
                OnboardingConstants.DEFAULT_ONBOARDING_COHORT
            } else {
                // For example, "control" becomes "CONTROL" and must match a constant name exactly,
                // or valueOf throws IllegalArgumentException. Locale.US keeps the uppercasing the
                // same whatever the device locale is.
                ExperimentEntity.valueOf(json?.asString!!.uppercase(Locale.US))
            }
        }
    }
}
