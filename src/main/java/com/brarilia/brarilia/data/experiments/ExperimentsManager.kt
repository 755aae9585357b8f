/*
 * Declares the contract for setting up experiments, fetching the user, and looking up Amplitude
 * variants by key, each lookup with an optional fallback key.
 */
package com.brarilia.brarilia.data.experiments

import com.amplitude.experiment.Variant

interface ExperimentsManager {
    fun initialize()

    suspend fun initializeSynchronously()

    suspend fun fetchUser()

    suspend fun fetchFlag(key: String, fallbackKey: String? = null): Variant?

    suspend fun fetchVariant(key: String, fallbackKey: String? = null): Variant?

    suspend fun fetchAllVariants(): Map<String, Variant>
}
