// Stand-in for Amplitude Experiment's Variant by its R8 name `p` (com.amplitude:experiment-android-client,
// not served): the same class as Variant.
package com.amplitude.experiment

typealias p = Variant
