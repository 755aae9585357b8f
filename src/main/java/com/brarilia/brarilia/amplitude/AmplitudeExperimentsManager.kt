/*
 * Builds or reuses an Amplitude experiment client for the default environment and answers flag and
 * variant queries through it. initialize starts setup on the application scope and returns at
 * once. initializeSynchronously builds the client first and then runs fetchUser, in that order.
 * The client is held in a lateinit field, and each fetch method runs setup itself while that field
 * is unset. Built clients go into a shared map keyed by API key, so a later setup with the same
 * key gets the stored client back.
 */
package com.brarilia.brarilia.amplitude

import android.app.Application
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.extractor.i0

import com.amplitude.experiment.d
import com.amplitude.experiment.f
import com.amplitude.experiment.g
import com.amplitude.experiment.h
import com.amplitude.experiment.p
import com.amplitude.analytics.connector.AnalyticsConnector
import com.brarilia.brarilia.common.timeutils.DEFAULT_TIMEOUT_MILLIS
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AmplitudeExperimentsManager @Inject constructor(
    private val application: Application,
    private val environmentManager: EnvironmentManager,
    private val applicationScope: LifecycleCoroutineScope,
) : ExperimentsManager {

    private lateinit var client: f

    /**
     * Null until initializeClient has assigned client, for example while the coroutine launched by
     * initialize has not run yet.
     */
    val experimentsClient: f? get() = if (::client.isInitialized) client else null

    /**
     * Fire-and-forget: reading experimentsClient right after this call can still return null.
     */
    override fun initialize() {
        applicationScope.launch {
            initializeSynchronously()
        }
    }

    override suspend fun initializeSynchronously() {
        // Must come first, because fetchUser reads the lateinit client and throws if it is unset.
        initializeClient()
        fetchUser()
    }

    private fun initializeClient() {
        val environment = environmentManager.defaultEnvironment
        // The key comes from the default environment's credentials; both server URLs and both
        // timeouts are fixed constants.
        val apiKey = environment.amplitudeCredentials.experimentsClientId
        val config = g(
            h.a,
            h.b,
            h.c,
            SERVER_URL,
            FETCH_SERVER_URL,
            h.d,
            DEFAULT_TIMEOUT_MILLIS,
            true,
            true,
            true,
            FETCHER_TIMEOUT_MILLIS,
            true,
            null,
            null,
        )

        // Reuses the client already registered for this API key, otherwise builds one linked to the analytics connector.
        val instances = com.amplitude.experiment.e.c
        // The lock on the shared map covers both lookup and construction, so concurrent setups
        // with one key cannot each build and store a client.
        client = synchronized(instances) {
            val instanceKey = "\$default_instance.$apiKey"
            val connector = AnalyticsConnector.getInstance("\$default_instance")
            instances[instanceKey] ?: run {
                com.amplitude.android.internal.webview.a.a = com.google.android.material.shape.f()
                val builder = config.b()
                if (config.m == null) {
                    builder.m = com.amplitude.experiment.a(application, connector.a)
                }
                if (config.n == null) {
                    val exposureTracking = i0()
                    exposureTracking.a = connector.b
                    builder.n = exposureTracking
                }
                val newClient = d(
                    apiKey,
                    builder.a(),
                    com.amplitude.experiment.e.b,
                    androidx.compose.ui.text.font.a(application, 5),
                    com.amplitude.experiment.e.a,
                )
                // Stored before returning, so the next setup with this key takes the reuse branch.
                instances[instanceKey] = newClient
                newClient
            }
        }
    }

    override suspend fun fetchFlag(flagName: String, defaultValue: String?): p {
        if (!::client.isInitialized)
            initializeSynchronously()

        // A null default is passed through as null, whereas fetchVariant always wraps the default
        // in p, even when it is null.
        val given = if (defaultValue != null) {
            (client as d).h(flagName, p(defaultValue))
        } else {
            (client as d).h(flagName, null)
        }

        Log.v("AmplitudeExperimentsManager", "Feature flag ($flagName) -> Given value: ${given.a}")

        return given
    }

    override suspend fun fetchVariant(flagName: String, defaultValue: String?): p {
        if (!::client.isInitialized) {
            initializeSynchronously()
        }

        val given = (client as d).h(flagName, p(defaultValue))

        Log.v("AmplitudeExperimentsManager", "Experiment ($flagName) -> Given value: ${given.a}")

        return given
    }

    override suspend fun fetchAllVariants(): Map<String, p> {
        if (!::client.isInitialized) {
            initializeSynchronously()
        }

        val defaultClient = client as d
        val evaluatedVariants = defaultClient.c(emptySet())
        // Only flags marked for local evaluation keep their evaluated variant.
        val localVariants = synchronized(defaultClient.h) {
            // An entry is dropped when the lookup, its e map or the evaluationMode value is null,
            // and the lock on h is held for the whole filter.
            evaluatedVariants.filter { entry ->
                defaultClient.h.a(entry.key)?.e?.get("evaluationMode") == "local"
            }
        }
        // The two sources swap layers by ordinal: with 0, b.b lies under g.b(); with 1, the
        // reverse. Any other ordinal throws.
        val secondaryVariants = when (defaultClient.b.c.ordinal) {
            0 -> defaultClient.b.b
            1 -> synchronized(defaultClient.g) { defaultClient.g.b() }
            else -> throw NoWhenBranchMatchedException()
        }
        val sourceVariants = when (defaultClient.b.c.ordinal) {
            0 -> synchronized(defaultClient.g) { defaultClient.g.b() }
            1 -> defaultClient.b.b
            else -> throw NoWhenBranchMatchedException()
        }

        // Later maps win on shared keys: a key found in all three gets the local variant, and one
        // found only in the last two gets sourceVariants.
        return secondaryVariants + sourceVariants + localVariants
    }

    override suspend fun fetchUser() {
        // Runs the client's e2 call on the IO dispatcher, and needs initializeClient to have run
        // first.
        withContext(Dispatchers.IO) {
            client.e2()
        }
    }

    private companion object {
        /**
         * 300_000 ms is five minutes.
         */
        const val FETCHER_TIMEOUT_MILLIS: Long = 300_000L
        const val SERVER_URL = "https://api.lab.amplitude.com/"
        const val FETCH_SERVER_URL = "https://flag.lab.amplitude.com/"
    }
}
