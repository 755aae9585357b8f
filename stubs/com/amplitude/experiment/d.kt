// Stand-in for Amplitude Experiment's default client by its R8 name `d`
// (com.amplitude:experiment-android-client, not served). With no Experiment host to fetch from, its
// stores stay as they are, so each flag answers its default: the stored variant, else the initial
// one, else the fallback given, else the config's. By R8 name: h(key, fallback) = variant,
// c(keys) = all, e2 = fetch, b = the config, g = the variant store, h = the flag store.
package com.amplitude.experiment

import android.util.Log

class d(
    val apiKey: String,
    config: g,
    val httpClient: Any?,
    val storage: Any?,
    val executor: Any?,
) : f {

    /** A flag's configuration; e = its metadata (e.g. "evaluationMode"). */
    class Flag(val key: String, @JvmField val e: Map<String, Any?>?)

    class FlagStore {
        private val flags = LinkedHashMap<String, Flag>()

        @Synchronized
        fun a(key: String): Flag? = flags[key]
    }

    class VariantStore {
        private val variants = LinkedHashMap<String, Variant>()

        @Synchronized
        fun b(): Map<String, Variant> = LinkedHashMap(variants)

        /** Stores the variant a fetch would have given for [key] (a test's own call: no Experiment host answers); null drops it. */
        @Synchronized
        fun put(key: String, variant: Variant?) {
            if (variant == null) variants.remove(key) else variants[key] = variant
        }
    }

    @JvmField
    val b: g = config

    @JvmField
    val g: VariantStore = VariantStore()

    @JvmField
    val h: FlagStore = FlagStore()

    fun h(key: String, fallback: Variant?): Variant {
        val variant = g.b()[key] ?: b.b[key] ?: fallback ?: b.a
        b.n?.takeIf { b.i && variant.value != null }?.track(key, variant)
        return variant
    }

    fun c(keys: Set<String>): Map<String, Variant> {
        val all = b.b + g.b()
        return if (keys.isEmpty()) all else all.filterKeys { it in keys }
    }

    /** Asks the Experiment host for the user's variants; none can be reached, so nothing changes. */
    override fun e2() {
        Log.w("Experiment", "Fetch for ${b.m?.getUser()?.get("user_id")} skipped: no Experiment host can be reached")
    }
}
