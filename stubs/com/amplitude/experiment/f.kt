// Stand-in for Amplitude Experiment's ExperimentClient by its R8 name `f`
// (com.amplitude:experiment-android-client, not served). e2 = fetch the user's variants.
package com.amplitude.experiment

interface f {
    fun e2()
}
