package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.extension.isNotEmpty
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success

import retrofit2.Response

/**
 * Reads the "data" array as a plain list of strings.
 */
object JsonResponseToStringList : DefaultApiResponseMapper<List<String>>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<List<String>> {

      val dataJsonArray = body.getAsJsonArray("data")

      // An empty array returns before the error-message check, so it always succeeds.
      if (dataJsonArray?.isEmpty() == true) {
         return Success(emptyList())
      }

      // A non-empty array also needs the body to have no error message. Otherwise, or when "data"
      // is missing, the result is a ServerError with the HTTP code.
      return if (dataJsonArray?.isNotEmpty() == true && body.hasNoErrorMessage()) {
         // The naming policy has no effect on plain strings.
         val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

         Success(
            gson.fromJson(
               dataJsonArray,
               object : TypeToken<List<String>>() {}.type
            )
         )
      } else {
         Failure(
            Error.ServerError(
               code = response.code(),
               message = "Bad response"
            )
         )
      }
   }
}
