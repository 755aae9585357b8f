/*
 * Response mapper for endpoints that return one card. It takes the "data" object of the parsed
 * body and passes it to cardMapper, which is JsonObjectToCard unless another mapper is given.
 */
package com.brarilia.brarilia.data.card.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import retrofit2.Response

class JsonResponseToCard(
    private val cardMapper: Mapper<JsonObject, CardEntity> = JsonObjectToCard
): DefaultApiResponseMapper<CardEntity>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<CardEntity> {
        val data: JsonObject? = body.getAsJsonObject("data")
        // A missing "data" member, or a body that fails hasNoErrorMessage, yields a ServerError
        // with the response's HTTP code.
        return if (data != null && body.hasNoErrorMessage()) {
            Result.Success(cardMapper.mapFrom(data))
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response"))
        }
    }
}
