// Stand-in for Amplitude Experiment's shared objects by their R8 name `e`
// (com.amplitude:experiment-android-client, not served): c = the clients by instance key, b = the
// HTTP client, a = the executor the clients run on.
package com.amplitude.experiment

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import okhttp3.OkHttpClient

object e {
    @JvmField
    val c: MutableMap<String, f> = HashMap()

    @JvmField
    val b: OkHttpClient = OkHttpClient()

    @JvmField
    val a: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
