// Stand-in for Amplitude Experiment's connector user provider by its R8 name `a`
// (com.amplitude:experiment-android-client, not served): the user comes from the analytics SDK's
// identity, with the app's version and the device's platform.
package com.amplitude.experiment

import android.content.Context
import android.os.Build
import com.amplitude.analytics.connector.IdentityStore

class a(private val context: Context, private val identityStore: IdentityStore) : ExperimentUserProvider {
    override fun getUser(): Map<String, Any?> {
        val identity = identityStore.identity
        return mapOf(
            "user_id" to identity.userId,
            "device_id" to identity.deviceId,
            "user_properties" to identity.userProperties,
            "platform" to "Android",
            "os" to "android ${Build.VERSION.RELEASE}",
            "version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        )
    }
}
