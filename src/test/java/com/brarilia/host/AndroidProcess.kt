package com.brarilia.host

import androidx.startup.AppInitializer
import org.koin.core.context.GlobalContext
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

    /** Names this environment to Robolectric (META-INF/services). */
    class Spec : AndroidSandbox.TestEnvironmentSpec(AndroidProcess::class.java)
}
