/*
 * Turns a JSON response body into a list of card registrations. mapResponse first checks that
 * "data" holds an array, then deserializes it with a Gson whose snake_case naming policy matches
 * underscored JSON keys to camelCase fields. The status adapter it registers is the one shared
 * with JsonResponseToBrariliaCardRegistration.
 */
package com.brarilia.brarilia.data.mudflapcard.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity
import retrofit2.Response

object JsonResponseToBrariliaCardList :
  DefaultApiResponseMapper<List<BrariliaCardRegistrationEntity>>() {
  override fun mapResponse(
    body: JsonObject,
    response: Response<JsonObject>
  ): Result<List<BrariliaCardRegistrationEntity>> {
    // Only a JSON array under "data" is mapped. A missing, null or non-array value becomes a
    // ServerError carrying the response code and the whole body as JSON.
    return if (body.has("data") && body["data"].isJsonArray && !body["data"].isJsonNull) {
      // A new Gson is built on every call. Through the shared adapter, a blank status string
      // becomes WAITLISTED instead of failing.
      val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(
          BrariliaCardRegistrationStatusEntity::class.java,
          JsonResponseToBrariliaCardRegistration.BrariliaCardRegistrationStatusDeserializer
        )
        .create()
      // The TypeToken keeps the List element type at runtime, which erasure would otherwise lose,
      // so Gson builds entities rather than generic maps.
      val listType = object : TypeToken<List<BrariliaCardRegistrationEntity>>() {}.type
      val list = gson.fromJson<List<BrariliaCardRegistrationEntity>>(
        body.getAsJsonArray("data"),
        listType
      )
      Result.Success(list)
    } else {
      Result.Failure(
        Error.ServerError(
          code = response.code(),
          message = "Bad response! ${Gson().toJson(body)}"
        )
      )
    }
  }
}
