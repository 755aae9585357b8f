// Stand-ins for Amplitude Experiment's user and exposure-tracking providers
// (com.amplitude:experiment-android-client, not served): who the variants are for, and where an
// exposure to a variant is reported.
package com.amplitude.experiment

interface ExperimentUserProvider {
    /** The user's properties, as the analytics SDK knows them. */
    fun getUser(): Map<String, Any?>
}

interface ExposureTrackingProvider {
    fun track(flagKey: String, variant: Variant)
}
