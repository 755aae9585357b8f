package com.brarilia.host

import androidx.startup.AppInitializer
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.pusher.PusherViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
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

    override fun setUpApplicationState(
        tmpDirName: String,
        config: ConfigurationStrategy.Configuration,
        appManifest: AndroidManifest,
    ) {
        GlobalContext.stopKoin()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        setInstallContentProviders(config.get(Config::class.java).application.java == Config.DEFAULT_APPLICATION)
        super.setUpApplicationState(tmpDirName, config, appManifest)
    }

    /**
     * The host's part as the test's process ends: what its app started that would outlive it in the shared JVM ends
     * with it. The process's lifecycle owner is one for the whole JVM, so the Application's Pusher observer leaves it
     * (else every later test's process stop reaches it, and it keeps its app); the app's Pusher clients disconnect,
     * which ends their reconnect timers and event threads; its Kronos clock's sync thread ends.
     */
    @OptIn(KoinInternalApi::class)
    override fun tearDownApplication() {
        (RuntimeEnvironment.getApplication() as? BrariliaApplication)?.run {
            lifecycleOwner.lifecycle.removeObserver(pusherObserver)
            kronosClock.shutdown()
        }
        val client = PusherViewModel::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }
        GlobalContext.getOrNull()?.let { koin ->
            koin.instanceRegistry.instances.values.distinct()
                .filter { it.isCreated() && PusherViewModel::class.java.isAssignableFrom(it.beanDefinition.primaryType.java) }
                .map { koin.get<PusherViewModel>(it.beanDefinition.primaryType, it.beanDefinition.qualifier) }
                .filter { (client.get(it) as Lazy<*>).isInitialized() }
                .forEach { it.disconnect() }
        }
        super.tearDownApplication()
    }

    /** Names this environment to Robolectric (META-INF/services). */
    class Spec : AndroidSandbox.TestEnvironmentSpec(AndroidProcess::class.java)
}
