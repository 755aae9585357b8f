// Stand-in for koin-androidx-startup's KoinInitializer (io.insert-koin:koin-androidx-startup, not
// served): the androidx.startup initializer that starts Koin, before Application.onCreate, with the
// Android context and the application's own declaration (org.koin.androix.startup.a).
package org.koin.androix.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin

class KoinInitializer : Initializer<Koin> {

    override fun create(context: Context): Koin {
        val application = context.applicationContext as? Application
            ?: error("Can't start Koin: the context has no Application")
        val startup = application as? a
            ?: error("Can't start Koin: ${application.javaClass.name} doesn't implement KoinStartup")
        val declaration = startup.onKoinStartup()
        return startKoin {
            androidContext(application)
            declaration()
        }.koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
