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
import com.brarilia.brarilia.domain.truckstops.entity.OperationalStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.CardType
import com.brarilia.brarilia.domain.truckstops.entity.product.MultiProductStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.QuoteType

import retrofit2.Response

/**
 * Reads the "data" array of a price search into dynamic data entities, one per array element.
 */
object JsonResponseToTruckStopDynamicData :
   DefaultApiResponseMapper<List<TruckStopDynamicDataEntity>>() {

   override fun mapResponse(
      body: JsonObject,
      response: Response<JsonObject>
   ): Result<List<TruckStopDynamicDataEntity>> {
      val dataJsonArray = body.getAsJsonArray("data")

      // An empty array returns before the error-message check, so an empty search succeeds.
      if (dataJsonArray?.isEmpty() == true) {
         return Success(emptyList())
      }

      // A non-empty array also needs the body to have no error message. A missing "data" or an
      // error message gives a ServerError with the HTTP status code.
      return if (dataJsonArray?.isNotEmpty() == true && body.hasNoErrorMessage()) {
         // Each adapter replaces reflection for its type wherever it is nested.
         // CardTypeJsonDeserializer, for example, turns blank or unknown card names into null
         // instead of failing the whole list.
         val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(ParkingStatus::class.java, ParkingStatusJsonDeserializer)
            .registerTypeAdapter(QuoteType::class.java, QuoteTypeJsonDeserializer)
            .registerTypeAdapter(CardType::class.java, CardTypeJsonDeserializer)
            .registerTypeAdapter(
               OperationalStatusEntity::class.java,
               OperationalStatusJsonDeserializer
            )
            .registerTypeAdapter(
               MultiProductStatusEntity::class.java,
               MultiProductsStatusJsonDeserializer
            )
            .create()

         // Parse exceptions here are not caught and leave mapResponse.
         Success(
            gson.fromJson(
               dataJsonArray,
               object : TypeToken<List<TruckStopDynamicDataEntity>>() {}.type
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
