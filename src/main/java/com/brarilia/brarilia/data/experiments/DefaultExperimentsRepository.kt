/*
 * Adapts an ExperimentsManager to the domain experiments repository, turning its variants and
 * flags into Result-wrapped entities. Variant and flag lookups pass only the fallback's key to the
 * manager. fetchExperimentVariant and fetchFeatureFlagValue convert exceptions into InternalError
 * failures. fetchAllVariants and fetchFeatureFlagVariant report missing data as failures and let
 * exceptions reach the caller.
 */
package com.brarilia.brarilia.data.experiments

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity

internal class DefaultExperimentsRepository(
    private val experimentsManager: ExperimentsManager,
) : ExperimentsRepository {
    override suspend fun fetchAllVariants(): Result<List<FeatureFlagEntity>> {
        val variantData = experimentsManager.fetchAllVariants()
        // An empty variant map ends with a failure before any mapping is done.
        if (variantData.isEmpty()) return Result.Failure(Error.InternalError(message = "Variants data not available"))
        val variants =
            experimentsManager.fetchAllVariants()
                .mapNotNull { (key, variant) ->
                    if (key.startsWith("and")) {
                        FeatureFlagEntity(key = key, value = variant.value)
                    } else null
                }
                .sortedBy { it.key }
        return Result.Success(variants)
    }

    override suspend fun fetchExperimentVariant(
        experimentKey: String,
        fallbackKey: String?,
    ): Result<ExperimentVariant> {
        try {
            val variant = experimentsManager.fetchVariant(experimentKey, fallbackKey)
            val value = variant?.value
            // A null or blank value fails; otherwise the value becomes the key and the payload, if
            // present, is stored as its string form.
            return if (!value.isNullOrBlank()) {
                Result.Success(
                    ExperimentVariant(
                        key = value,
                        payload = variant?.payload?.toString(),
                    ),
                )
            } else Result.Failure(Error.InternalError(message = "Variant is null"))
        } catch (e: Exception) {
            return Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun fetchFeatureFlagValue(
        flagKey: String,
        fallback: FeatureFlagEntity?,
        forceSync: Boolean,
    ): Result<FeatureFlagEntity> {
        try {
            // When forceSync is set, fetchUser completes before the flag is read.
            if (forceSync) {
                experimentsManager.fetchUser()
            }
            val variant = experimentsManager.fetchFlag(flagKey, fallback?.key)
            // The flag is enabled only when the value is exactly "on"; a null variant or any other
            // value still succeeds, as disabled.
            return Result.Success(
                FeatureFlagEntity(
                    flagKey,
                    variant?.value == "on",
                ),
            )
        } catch (e: Exception) {
            return Result.Failure(Error.InternalError(cause = e))
        }
    }

    override suspend fun fetchFeatureFlagVariant(
        flagKey: String,
        fallback: FeatureFlagEntity?,
    ): Result<FeatureFlagEntity> {
        val variant = experimentsManager.fetchFlag(flagKey, fallback?.key)
        val value = variant?.value
        // Any non-null value, even an empty one, succeeds with the flag enabled and carries the
        // value and the variant's payload.
        return if (value != null) {
            return Result.Success(
                FeatureFlagEntity(
                    flagKey,
                    true,
                    value,
                    variant?.payload,
                ),
            )
        } else Result.Failure(Error.InternalError(message = "Flag not available, disabling"))
    }
}
