/*
 * Maps a member-list response by running each element of the data array through the injected
 * member mapper, which defaults to JsonObjectToMember. Failure carries the HTTP status code.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import retrofit2.Response

class JsonResponseToMembers(
    private val memberMapper: Mapper<@JvmSuppressWildcards JsonObject, FleetMemberEntity> = JsonObjectToMember,
) : DefaultApiResponseMapper<List<FleetMemberEntity>>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<List<FleetMemberEntity>> {
        val data = body.getAsJsonArray("data")
        // Only the presence of data is checked. There is no error-message check, so an empty array
        // yields Success(emptyList()).
        return if (data != null) {
            Result.Success(data.map { memberMapper.mapFrom(it.asJsonObject) })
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
