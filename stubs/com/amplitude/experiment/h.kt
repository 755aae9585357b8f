// Stand-in for Amplitude Experiment's configuration defaults by their R8 name `h`
// (com.amplitude:experiment-android-client, not served): a = the fallback variant, b = the initial
// variants, c = where variants are read first, d = the server zone.
package com.amplitude.experiment

object h {
    enum class Source { LOCAL_STORAGE, INITIAL_VARIANTS }

    enum class ServerZone { US, EU }

    @JvmField
    val a: Variant = Variant()

    @JvmField
    val b: Map<String, Variant> = emptyMap()

    @JvmField
    val c: Source = Source.LOCAL_STORAGE

    @JvmField
    val d: ServerZone = ServerZone.US
}
