// Stands in for Amplitude Experiment's Android logger, which R8 merged under the name
// com.google.android.material.shape.f (com.amplitude:experiment-android-client is not served); the app
// only installs it as the SDK's logger (com.amplitude.android.internal.webview.a.a), and writes to logcat.
@file:Suppress("ClassName")

package com.google.android.material.shape

import android.util.Log

class f {
    fun log(message: String) {
        Log.d("Experiment", message)
    }
}
