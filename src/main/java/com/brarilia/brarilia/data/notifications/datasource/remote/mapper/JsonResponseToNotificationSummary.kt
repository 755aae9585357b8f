/*
 * Turns a notification summary response into a domain Result: a "data" object in the body is
 * parsed into one NotificationSummaryEntity, and any other body becomes a ServerError failure.
 */
package com.brarilia.brarilia.data.notifications.datasource.remote.mapper

import com.facebook.appevents.internal.d
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.extension.containsJsonObject
import com.brarilia.brarilia.data.networking.mapper.DefaultApiResponseMapper
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import retrofit2.Response

internal object JsonResponseToNotificationSummary :
    DefaultApiResponseMapper<NotificationSummaryEntity>() {
    override fun mapResponse(
        body: JsonObject,
        response: Response<JsonObject>
    ): Result<NotificationSummaryEntity> =
        if (body.containsJsonObject("data")) {
            val jsonObject = body.getAsJsonObject("data")

            // Snake-case naming maps a field such as createdAt to the key created_at, and a new
            // Gson instance is built on every call.
            val mappedData = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson<NotificationSummaryEntity>(
                    jsonObject,
                    object : TypeToken<NotificationSummaryEntity>() {}.type
                )

            Result.Success(mappedData)
        } else {
            // The failure carries this response's own status code, so a 200 reply with no "data"
            // object still becomes a ServerError with code 200.
            Result.Failure(Error.ServerError(response.code(), "Bad response: ${d.g0(body)}"))
        }
}
