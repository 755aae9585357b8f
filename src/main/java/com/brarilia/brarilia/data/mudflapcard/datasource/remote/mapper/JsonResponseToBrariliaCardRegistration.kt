/*
 * Maps a response whose "data" holds one JSON object into a single card registration, and supplies
 * the status deserializer that the list mapper also registers. mapResponse checks the shape,
 * builds a snake_case Gson with the status adapter and deserializes. If the shape is wrong, it
 * returns a ServerError carrying the response code and the serialized body.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity
import java.lang.reflect.Type
import java.util.Locale
import retrofit2.Response

object JsonResponseToBrariliaCardRegistration :
  DefaultApiResponseMapper<BrariliaCardRegistrationEntity>() {
  override fun mapResponse(
    body: JsonObject,
    response: Response<JsonObject>
  ): Result<BrariliaCardRegistrationEntity> {
    // Unlike the list mapper there is no separate null check, because JSON null is not an object
    // and isJsonObject already rejects it.
    return if (body.has("data") && body["data"].isJsonObject) {
      val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(
          BrariliaCardRegistrationStatusEntity::class.java,
          BrariliaCardRegistrationStatusDeserializer
        )
        .create()
      val objType = object : TypeToken<BrariliaCardRegistrationEntity>() {}.type
      val pw = gson.fromJson<BrariliaCardRegistrationEntity>(body.getAsJsonObject("data"), objType)
      Result.Success(pw)
    } else {
      Result.Failure(
        Error.ServerError(
          code = response.code(),
          message = "Bad response! ${Gson().toJson(body)}"
        )
      )
    }
  }

  object BrariliaCardRegistrationStatusDeserializer :
    JsonDeserializer<BrariliaCardRegistrationStatusEntity> {
    /**
     * A blank string returns WAITLISTED. Any other text is upper-cased with Locale.US so the
     * result does not depend on the device locale, e.g. "waitlisted" becomes WAITLISTED. It must
     * then match a constant name exactly, or valueOf throws IllegalArgumentException.
     */
    override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?
    ): BrariliaCardRegistrationStatusEntity? {
      return json?.asString?.takeUnless { it.isNullOrBlank() }?.let {
        val enumVal = it.uppercase(Locale.US)
        BrariliaCardRegistrationStatusEntity.valueOf(enumVal)
      } ?: BrariliaCardRegistrationStatusEntity.WAITLISTED
    }
  }
}
