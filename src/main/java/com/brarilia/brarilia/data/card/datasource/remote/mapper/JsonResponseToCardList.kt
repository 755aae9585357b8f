/*
 * Response mapper for endpoints that return a list of cards. Each element of the body's "data"
 * array goes through cardMapper in order, and cardMapper is JsonObjectToCard by default.
 */
package com.brarilia.brarilia.data.card.datasource.remote.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.extension.isNotEmpty
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import retrofit2.Response

class JsonResponseToCardList(
    private val cardMapper: Mapper<JsonObject, CardEntity> = JsonObjectToCard
): DefaultApiResponseMapper<List<CardEntity>>() {
    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<List<CardEntity>> {
        val data: JsonArray? = body.getAsJsonArray("data")
        // An empty array returns an empty list straight away. hasNoErrorMessage is checked only
        // for a non-empty array.
        return if (data != null && data.isEmpty) {
            Result.Success(listOf())
        } else if (data != null && data.isNotEmpty() && body.hasNoErrorMessage()) {
            val array = ArrayList<CardEntity>()
            data.forEach {
                // Each element must be a JSON object. Otherwise asJsonObject throws
                // IllegalStateException, and that exception escapes this method.
                array.add(cardMapper.mapFrom(it.asJsonObject))
            }
            Result.Success(array)
        } else {
            Result.Failure(Error.ServerError(response.code(), "Bad response"))
        }
    }
}
