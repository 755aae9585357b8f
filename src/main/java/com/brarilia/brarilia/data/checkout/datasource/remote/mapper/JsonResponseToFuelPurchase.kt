/*
 * Maps a successful API body to one transaction and unwraps a data object when present. For
 * example, {"data":{...}} and a bare {...} yield the same entity.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import retrofit2.Response

class JsonResponseToFuelPurchase(
    private val fuelPurchaseMapper: Mapper<JsonObject, TransactionEntity> = JsonObjectToFuelTransaction()
) : DefaultApiResponseMapper<TransactionEntity>() {

    /**
     * If data is present but is not an object, getAsJsonObject throws, and mapper exceptions are
     * not caught here.
     */
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<TransactionEntity> =
        Result.Success(
            fuelPurchaseMapper.mapFrom(
                if (body.has("data")) body.getAsJsonObject("data")
                else body
            )
        )
}
