package com.brarilia.host

import androidx.startup.AppInitializer
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.pusher.PusherViewModel
import com.pusher.client.Pusher
import com.pusher.client.util.Factory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Callbacks
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy
import javax.inject.Named

/**
 * The host's part at each start of the app's process, in every test. Each test is a new process:
 * no Koin and no androidx.startup state of an earlier one. The manifest's content providers are
 * installed before Application.onCreate, as Android does (androidx.startup's InitializationProvider
 * starts Koin there with BrariliaApplication.onKoinStartup()); Robolectric installs none unless
 * told. A test that names another Application in its @Config gets none, as before.
 */
class AndroidProcess(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {

    @OptIn(KoinInternalApi::class)
    override fun setUpApplicationState(
        tmpDirName: String,
        config: ConfigurationStrategy.Configuration,
        appManifest: AndroidManifest,
    ) {
        GlobalContext.stopKoin()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        setInstallContentProviders(config.get(Config::class.java).application.java == Config.DEFAULT_APPLICATION)
        super.setUpApplicationState(tmpDirName, config, appManifest)
        GlobalContext.getOrNull()?.instanceRegistry?.instances?.values?.map { it.beanDefinition }
            ?.filter { PusherViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            ?.forEach { @Suppress("UNCHECKED_CAST") (it as BeanDefinition<PusherViewModel>).callbacks = Callbacks(::end) }
    }

    /**
     * The host's part as the test's process ends: what its app started that would outlive it in the shared JVM ends
     * with it. The process's lifecycle owner is one for the whole JVM, so the Application's Pusher observer leaves it
     * (else every later test's process stop reaches it, and it keeps its app); its Kronos clock's sync thread ends; its
     * Koin graph stops, which ends the Pusher singles' clients (as does a test's own stopKoin).
     */
    override fun tearDownApplication() {
        (RuntimeEnvironment.getApplication() as? BrariliaApplication)?.run {
            lifecycleOwner.lifecycle.removeObserver(pusherObserver)
            kronosClock.shutdown()
        }
        GlobalContext.stopKoin()
        super.tearDownApplication()
    }

    /**
     * Ends a Pusher single's client, if it made one, as its graph closes (the test's own stopKoin or the teardown's).
     * A disconnect from RECONNECTING only stops the retries: the failed socket never closes, so the client stays
     * DISCONNECTING and keeps its event and timer threads. They are shut down here, on the event thread after the
     * disconnect, so the state changes that it reports start no new ones.
     */
    private fun end(pusher: PusherViewModel?) {
        if (pusher == null || !(clientField.get(pusher) as Lazy<*>).isInitialized()) return
        pusher.disconnect()
        (factoryField.get(pusher.client) as Factory).run { queueOnEventThread { timers.shutdownNow(); shutdownThreads() } }
    }

    /** Names this environment to Robolectric (META-INF/services). */
    class Spec : AndroidSandbox.TestEnvironmentSpec(AndroidProcess::class.java)

    private companion object {
        val clientField = PusherViewModel::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }
        val factoryField = Pusher::class.java.getDeclaredField("factory").apply { isAccessible = true }
    }
}
