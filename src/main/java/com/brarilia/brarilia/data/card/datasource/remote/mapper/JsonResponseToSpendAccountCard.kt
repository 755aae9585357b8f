/*
 * Maps a response whose data object describes a card into a CardEntity by delegating to
 * cardMapper, which is JsonObjectToMsaCard unless another mapper is passed in.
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

/**
 * Mapper for responses that should produce a [CardEntity]
 */
internal class JsonResponseToSpendAccountCard(
    private val cardMapper: Mapper<JsonObject, CardEntity> = JsonObjectToMsaCard
) : DefaultApiResponseMapper<CardEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<CardEntity> {
        // getAsJsonObject gives null when the body has no data key, and the check below turns that
        // into a failure.
        val dataObject = body.getAsJsonObject("data")

        return if (dataObject != null && body.hasNoErrorMessage()) {
            // Exceptions thrown by cardMapper are not caught in this method.
            Result.Success(
                cardMapper.mapFrom(dataObject)
            )
        } else {
            Result.Failure(
                Error.ServerError(code = response.code(), message = "Bad response")
            )
        }
    }
}
