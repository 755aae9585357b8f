// Stand-in for the legacy Amplitude Android SDK's entry point (com.amplitude:android-sdk, which no
// registry serves): Amplitude.getInstance() gives the default client.
package com.amplitude.api

object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(): AmplitudeClient = instance
}
