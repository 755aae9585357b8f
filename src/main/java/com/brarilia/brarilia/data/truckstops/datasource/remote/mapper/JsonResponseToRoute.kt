package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.truckstops.entity.RouteEntity

import retrofit2.Response

/**
 * Reads the "data" object into one RouteEntity, using default adapters and snake_case naming.
 */
object JsonResponseToRoute : DefaultApiResponseMapper<RouteEntity>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<RouteEntity> {

      return try {
         // If "data" is not an object, this throws, and the exception ends as an InternalError
         // below.
         val data = body.getAsJsonObject("data")

         val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

         val result: RouteEntity = gson.fromJson(
            data,
            object : TypeToken<RouteEntity>() {}.type
         )

         Success(result)
      } catch (throwable: Exception) {
         Failure(
            Error.InternalError(
               message = "Bad mapping logic at: JsonResponseToRoute",
               cause = throwable
            )
         )
      }
   }
}
