/*
 * Fetches the android-button-text feature flag and decodes its payload into ButtonText. The
 * payload is converted to a string and parsed by Gson with underscore naming, so miniDetails is
 * read from mini_details. A missing flag, a payload that fails to parse and a null parse all end
 * in the same internal-error failure.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity

class GetButtonTextUseCase(
    private val experimentsRepository: ExperimentsRepository
) : SimpleUseCase<ButtonText> {

    override suspend fun getResult(): Result<ButtonText> {
        val featureFlag: FeatureFlagEntity? =
            experimentsRepository.fetchFeatureFlagVariant(
                flagKey = "android-button-text"
            ).dataOrNull
        if (featureFlag != null) {
            val gson: Gson = GsonBuilder().setFieldNamingPolicy(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES
            ).create()
            val buttonText: ButtonText? = try {
                gson.fromJson(
                    featureFlag.payload.toString(),
                    ButtonText::class.java
                )
            } catch (e: Exception) {
                // Malformed JSON gives null here, so it reaches the failure below instead of
                // throwing.
                null
            }
            // Gson's fromJson returns null for an empty payload string, which also lands in the
            // failure.
            if (buttonText != null) {
                return Result.Success(buttonText)
            }
        }
        return Result.Failure(
            error = Error.InternalError(
                message = "Experiment disabled"
            )
        )
    }
}
