/*
 * Maps a single-member response to a FleetMemberEntity. The data member must be a JSON object and
 * the body must pass hasNoErrorMessage. Otherwise a ServerError with the HTTP status code is
 * returned.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.hasNoErrorMessage
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import retrofit2.Response

class JsonResponseToMember(
    private val memberMapper: Mapper<@JvmSuppressWildcards JsonObject, FleetMemberEntity> = JsonObjectToMember,
) : DefaultApiResponseMapper<FleetMemberEntity>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<FleetMemberEntity> {
        // getAsJsonObject yields null when data is missing.
        val data = body.getAsJsonObject("data")

        // Both conditions are required, so a data object that comes with an error message still
        // fails.
        return if (data != null && body.hasNoErrorMessage()) {
            Result.Success(memberMapper.mapFrom(data))
        } else {
            Result.Failure(
                Error.ServerError(
                    code = response.code(),
                    message = "Bad response"
                )
            )
        }
    }
}
