// Stand-in for Rollbar for Android (com.rollbar:rollbar-android), which no registry serves. `a` is
// the R8 name by which the app calls its Rollbar class: g = init, i = instance, n = warning,
// a = error, a_3 = the rollbar-java notifier it wraps. The notifier is the served rollbar-java one;
// its sender keeps each item on the device (no Rollbar host can be reached), where a test can read
// what the app reported.
package com.rollbar.android

import android.content.Context
import android.content.pm.PackageManager
import com.rollbar.api.payload.Payload
import com.rollbar.notifier.config.ConfigBuilder
import com.rollbar.notifier.sender.Sender
import com.rollbar.notifier.sender.listener.SenderListener
import java.util.concurrent.CopyOnWriteArrayList

class a private constructor(@JvmField val a_3: com.rollbar.notifier.a) {

    /** Reports a warning: the message, the error if any, and custom data. */
    fun n(message: String?, error: Throwable?, custom: Map<String, Any?>?) {
        a_3.warning(error, custom, message)
    }

    /** Reports an error: the message, the error if any, and custom data. */
    fun a(message: String?, error: Throwable?, custom: Map<String, Any?>?) {
        a_3.error(error, custom, message)
    }

    /** Keeps each payload in [sent]; nothing leaves the device. */
    private class LocalSender : Sender {
        private val listeners = CopyOnWriteArrayList<SenderListener>()

        override fun send(payload: Payload) {
            sent.add(payload)
        }

        override fun addListener(listener: SenderListener) {
            listeners.add(listener)
        }

        override fun getListeners(): List<SenderListener> = listeners

        override fun close(wait: Boolean) {}

        override fun close() {}
    }

    companion object {
        private const val ACCESS_TOKEN_KEY = "com.rollbar.android.ACCESS_TOKEN"

        @Volatile
        private var instance: a? = null

        /** The payloads reported since the process started, oldest first. */
        @JvmField
        val sent: MutableList<Payload> = CopyOnWriteArrayList()

        /**
         * Starts Rollbar for the app in the given environment. The access token comes from the
         * manifest's meta-data, as the SDK reads it. A second call keeps the first instance.
         */
        @JvmStatic
        fun g(context: Context, environment: String?): a {
            instance?.let { return it }
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val token = appInfo.metaData?.getString(ACCESS_TOKEN_KEY) ?: ""
            val config = ConfigBuilder.withAccessToken(token)
                .environment(environment)
                .platform("android")
                .framework("android")
                .sender(LocalSender())
                .handleUncaughtErrors(false)
                .build()
            return synchronized(this) {
                instance ?: a(com.rollbar.notifier.a(config)).also { instance = it }
            }
        }

        /** The instance that [g] started; calling it before then is an error, as in the SDK. */
        @JvmStatic
        fun i(): a = instance ?: throw IllegalStateException("Rollbar not initialized with an access token")
    }
}
