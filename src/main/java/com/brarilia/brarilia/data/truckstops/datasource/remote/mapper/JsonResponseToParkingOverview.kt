package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.parking.entity.ParkingOverviewEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus

import retrofit2.Response

/**
 * Reads the "data" object into a single parking overview, with ParkingStatus values parsed by
 * ParkingStatusJsonDeserializer.
 */
object JsonResponseToParkingOverview : DefaultApiResponseMapper<ParkingOverviewEntity>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<ParkingOverviewEntity> {

      val gson: Gson = GsonBuilder()
         .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
         .registerTypeAdapter(
            ParkingStatus::class.java,
            ParkingStatusJsonDeserializer
         )
         .create()

      // Nothing here is caught. If "data" is not an object, the exception leaves mapResponse.
      val dataElement = body.getAsJsonObject("data")

      val result: ParkingOverviewEntity = gson.fromJson(
         dataElement,
         object : TypeToken<ParkingOverviewEntity>() {}.type
      )

      // This mapper only ever returns Success.
      return Success(result)
   }
}
