/*
 * Reads the weigh-station push notification time-to-live from a feature flag variant whose payload
 * is JSON holding a time field. Gson parses the payload into Payload with snake_case field naming,
 * and the parsed time is returned as Success. A missing variant or a payload that fails to parse
 * produces a Failure instead of a default value.
 */
package com.brarilia.brarilia.domain.featureflag.usecase

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetWeighStationPushNotifTimeToLiveUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<Int> {

    override suspend fun getResult(): Result<Int> {
        val result = experimentsRepository.fetchFeatureFlagVariant("weigh-station-push-notif-time-to-live").dataOrNull
        if (result != null) {
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val payload: Payload? = try {
                gson.fromJson(
                    result.payload.toString(),
                    Payload::class.java
                )
            } catch (e: Exception) {
                // A parse error is swallowed here and falls through to the Failure returned below.
                null
            }
            if (payload != null) {
                return Result.Success(payload.time)
            }
        }

        return Result.Failure(Error.InternalError(message = "Feature flag not enabled!"))
    }

    data class Payload(val time: Int)
}
