package com.brarilia.host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's part before the Application starts: the device's Android keystore is there, as on a
 * phone (the app's encrypted stores open it while Koin builds the Application's services).
 */
class DeviceKeyStore : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreProvider.install()
}
