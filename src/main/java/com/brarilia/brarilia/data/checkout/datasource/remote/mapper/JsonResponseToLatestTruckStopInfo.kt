/*
 * Builds latest-purchase info from the id and created_at fields of an API body, storing the parsed
 * timestamp's time value.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.LatestPurchaseInfoEntity
import retrofit2.Response

object JsonResponseToLatestTruckStopInfo : DefaultApiResponseMapper<LatestPurchaseInfoEntity>() {

    override fun mapResponse(body: JsonObject, response: Response<JsonObject>): Result<LatestPurchaseInfoEntity> {

        // Both keys are required, and a missing key throws here instead of producing a Failure.
        val id = body["id"].asString
        val createdAt = body["created_at"].asString

        // The pattern expects fractional seconds and a zone offset such as +02:00 or Z. If
        // parseDate returns null, the code falls through to an InternalError failure.
        AppUtils.parseDate(createdAt, ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))?.let {
            return Result.Success(LatestPurchaseInfoEntity(id, it.time))
        }

        return Result.Failure(Error.InternalError(message = "Date couldn't be parse successfully"))

    }
}
