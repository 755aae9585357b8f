package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.gson.DurationDeserializer
import com.brarilia.brarilia.data.gson.EnumDeserializer
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.truckstops.entity.OptimizedRouteEntity

import java.time.Duration

import retrofit2.Response

/**
 * Reads the "data" array of an optimize-route response into route entities.
 */
object JsonResponseToOptimizedRoutes : DefaultApiResponseMapper<List<OptimizedRouteEntity>>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<List<OptimizedRouteEntity>> {

      return try {
         // If "data" is not an array, this throws ClassCastException, which the catch below turns
         // into a mapping failure.
         val dataElement = body.getAsJsonArray("data")

         // Snake_case keys fill camelCase fields, for example route_type fills routeType.
         val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .apply {
               // The enum adapters are applied wherever these types appear, including inside
               // nested stop entities.
               registerTypeAdapter(
                  OptimizedRouteEntity.Type::class.java,
                  EnumDeserializer(OptimizedRouteEntity.Type::class.java)
               )
               registerTypeAdapter(
                  OptimizedRouteEntity.RouteStopEntity.Category::class.java,
                  EnumDeserializer(OptimizedRouteEntity.RouteStopEntity.Category::class.java)
               )
               // Duration fields go through DurationDeserializer instead of reflection.
               registerTypeAdapter(
                  Duration::class.java,
                  DurationDeserializer
               )
            }
            .create()

         val result: List<OptimizedRouteEntity> = gson.fromJson(
            dataElement,
            object : TypeToken<List<OptimizedRouteEntity>>() {}.type
         )

         Success(result)
      } catch (e: Exception) {
         val errorMessage = "Bad mapping logic at: JsonResponseToOptimizedRoutes"
         Failure(Error.InternalError(message = errorMessage, cause = e))
      }
   }
}
