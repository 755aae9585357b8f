package com.brarilia.brarilia.domain.experiments.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity

/**
 * Repository interface for managing experiments data.
 */

interface ExperimentsRepository {

    /**
     * Fetches all variants.
     */
    suspend fun fetchAllVariants(): Result<List<FeatureFlagEntity>>

    /**
     * Fetches the variant for a specific experiment.
     *
     * @param experimentKey The experiment identifier.
     * @param fallbackKey Optional fallback variant key.
     * @return The variant for the requested experiment.
     */
    suspend fun fetchExperimentVariant(experimentKey: String, fallbackKey: String? = null): Result<ExperimentVariant>

    /**
     * Fetches a feature flag value.
     *
     * @param flagKey Feature flag name to get
     * @param fallback The default value if the flag is not found.
     * @param forceSync If true, forces a sync.
     *
     * @return The feature flag value
     */
    suspend fun fetchFeatureFlagValue(
        flagKey: String,
        fallback: FeatureFlagEntity? = null,
        forceSync: Boolean = false
    ): Result<FeatureFlagEntity>

    /**
     * Fetches a feature flag variant.
     *
     * @param flagKey Feature flag name to get
     * @param fallback The default variant if the flag is not found.
     *
     * @return The feature flag variant
     */
    suspend fun fetchFeatureFlagVariant(
        flagKey: String,
        fallback: FeatureFlagEntity? = null,
    ): Result<FeatureFlagEntity>

    /**
     * Checks if a feature flag is enabled.
     *
     * @param flagKey Feature flag key to check
     * @return true if the feature flag is enabled, false otherwise
     */
    suspend fun isFeatureFlagEnabled(flagKey: String): Boolean =
        fetchFeatureFlagValue(flagKey).dataOrNull?.enabled == true
}
