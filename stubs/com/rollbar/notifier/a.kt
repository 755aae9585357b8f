// Stand-in for the R8 name `com.rollbar.notifier.a` by which the app (with Rollbar for Android,
// which no registry serves) calls the served rollbar-java notifier: a = log with a wrapped
// throwable, b = configure, g = the notifier's logger. It hands each on to com.rollbar.notifier.Rollbar.
package com.rollbar.notifier

import com.rollbar.api.payload.data.Level
import com.rollbar.notifier.config.Config
import com.rollbar.notifier.config.ConfigProvider
import com.rollbar.notifier.wrapper.ThrowableWrapper
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class a(config: Config) : Rollbar(config) {

    fun a(error: ThrowableWrapper?, custom: Map<String, Any?>?, description: String?, level: Level?, isUncaught: Boolean) {
        log(error, custom, description, level, isUncaught)
    }

    fun b(provider: ConfigProvider) {
        configure(provider)
    }

    companion object {
        @JvmField
        val g: Logger = LoggerFactory.getLogger(Rollbar::class.java)
    }
}
