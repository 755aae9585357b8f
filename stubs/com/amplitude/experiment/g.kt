// Stand-in for Amplitude Experiment's ExperimentConfig by its R8 name `g`
// (com.amplitude:experiment-android-client, not served), its fields by R8 letter in constructor
// order: a fallback variant, b initial variants, c source, d server URL, e flags server URL, f server
// zone, g fetch timeout, h retry fetch on failure, i automatic exposure tracking, j fetch on start,
// k flag polling interval, l fetch on identity change, m user provider, n exposure tracking provider.
// b() gives a builder with the same values, whose a() builds.
package com.amplitude.experiment

class g(
    @JvmField val a: Variant,
    @JvmField val b: Map<String, Variant>,
    @JvmField val c: h.Source,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val f: h.ServerZone,
    @JvmField val g: Long,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: Boolean,
    @JvmField val k: Long,
    @JvmField val l: Boolean,
    @JvmField val m: ExperimentUserProvider?,
    @JvmField val n: ExposureTrackingProvider?,
) {
    fun b(): Builder = Builder(this)

    class Builder(private val config: g) {
        @JvmField
        var m: ExperimentUserProvider? = config.m

        @JvmField
        var n: ExposureTrackingProvider? = config.n

        fun a(): g = with(config) { g(a, b, c, d, e, f, g, h, i, j, k, l, m, n) }
    }
}
