/*
 * Maps an API body whose data array holds transactions into a list and skips any element that
 * fails to map.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import retrofit2.Response

class JsonResponseToFuelPurchases(
    private val fuelPurchaseMapper: Mapper<JsonObject, TransactionEntity> = JsonObjectToFuelTransaction()
) : DefaultApiResponseMapper<List<TransactionEntity>>() {

    /**
     * An element that is not an object, or that makes the mapper throw, is dropped, so [valid,
     * broken] gives a one-item list. A missing data key gives a ServerError carrying the response
     * code.
     */
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<TransactionEntity>> =
        body.getAsJsonArray("data")
            ?.mapNotNull { runCatching { fuelPurchaseMapper.mapFrom(it.asJsonObject) }.getOrNull() }
            ?.let { Result.Success(it) }
            ?: Result.Failure(Error.ServerError(response.code(), "Bad server response!"))
}
