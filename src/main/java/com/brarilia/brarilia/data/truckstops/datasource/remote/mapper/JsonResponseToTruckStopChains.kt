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
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopChainEntity

import retrofit2.Response

/**
 * Reads the "data" array into truck stop chain entities.
 */
object JsonResponseToTruckStopChains : DefaultApiResponseMapper<List<TruckStopChainEntity>>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<List<TruckStopChainEntity>> {

      return try {
         // If "data" is not an array, this throws, and the catch turns it into an InternalError.
         val dataElement = body.getAsJsonArray("data")

         val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

         // When "data" is missing, this gets a null element to parse.
         val result: List<TruckStopChainEntity> = gson.fromJson(
            dataElement,
            object : TypeToken<List<TruckStopChainEntity>>() {}.type
         )

         Success(result)
      } catch (e: Exception) {
         val errorMessage = "Bad mapping logic at: JsonResponseToTruckStopChains"
         Failure(Error.InternalError(message = errorMessage, cause = e))
      }
   }
}
