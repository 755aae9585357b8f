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
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity

import retrofit2.Response

/**
 * Reads the "data" array into parking status records, with ParkingStatus values parsed by
 * ParkingStatusJsonDeserializer.
 */
object JsonResponseToParkingHistoryList : DefaultApiResponseMapper<List<ParkingStatusEntity>>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<List<ParkingStatusEntity>> {
      val dataJsonArray = body.getAsJsonArray("data")

      // An empty array returns before the error-message check, so it succeeds even if the body
      // carries an error message.
      if (dataJsonArray?.isEmpty() == true) {
         return Success(emptyList())
      }

      // A missing "data", or an error message in the body, leads to a ServerError with the HTTP
      // status code. Parse errors here are not caught.
      return if (dataJsonArray?.isNotEmpty() == true && body.hasNoErrorMessage()) {
         val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(
               ParkingStatus::class.java,
               ParkingStatusJsonDeserializer
            )
            .create()

         Success(
            gson.fromJson(
               dataJsonArray,
               object : TypeToken<List<ParkingStatusEntity>>() {}.type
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
