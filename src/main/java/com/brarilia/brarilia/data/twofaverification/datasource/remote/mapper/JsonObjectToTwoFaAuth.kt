/*
 * Maps the data object of an auth-requirements response into an AuthRequirementsEntity. Gson fills
 * the scalar fields through snake_case names. The auth_requirements array is then rebuilt element
 * by element through JsonObjectToCode, so every Code gets the same uppercase enum lookup and null
 * fallback.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.common.extensions.json.NullStringToEmptyAdapterFactory
import com.brarilia.brarilia.data.extension.getAsJsonArrayOrEmpty
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.twofaverification.entity.AuthRequirementsEntity
import com.brarilia.brarilia.domain.twofaverification.entity.Code
import java.lang.reflect.Type

object JsonObjectToTwoFaAuth : Mapper<JsonObject, AuthRequirementsEntity> {

    override fun mapFrom(obj: JsonObject): AuthRequirementsEntity {

        // This uses the same Gson setup as the other mappers, rebuilt on each call.
        val customFieldNamingStrategy = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()

        val type: Type = object :
            TypeToken<AuthRequirementsEntity>() {}.type

        val authRequirementsEntity = customFieldNamingStrategy
            .fromJson<AuthRequirementsEntity>(obj, type)

        // This replaces the list Gson produced and keeps element order: an array of three objects
        // gives three Codes in the same order.
        authRequirementsEntity.authRequirements = mapCodeJsonArray(
            obj.getAsJsonArrayOrEmpty("auth_requirements")
        )

        return authRequirementsEntity
    }

    /**
     * The mapper defaults to JsonObjectToCode, and any Mapper that accepts a JsonObject can be
     * passed in its place.
     */
    private fun mapCodeJsonArray(
        jsonArray: JsonArray,
        authCodeMapper: Mapper<in JsonObject, Code> = JsonObjectToCode,
    ): List<Code> {
        return mutableListOf<Code>().apply {
            jsonArray.forEach {
                // asJsonObject throws IllegalStateException for an element that is not an object,
                // so one such element fails the whole mapping.
                add(authCodeMapper.mapFrom(it.asJsonObject))
            }
        }
    }
}
