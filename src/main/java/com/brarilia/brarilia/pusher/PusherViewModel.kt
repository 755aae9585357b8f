package com.brarilia.brarilia.pusher

import android.util.Log
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState
import kotlinx.coroutines.runBlocking

/**
 * Base of the app's Pusher channel holders (the driver's reservation events, the payment-methods
 * refresh): one client for the Pusher app of the environment in use when it is first needed.
 *
 * The custom environment's Pusher host is a setting, the system property [HOST_PROPERTY]
 * (`host:port`, plain WebSocket); without it the client goes to the cluster's hosted service.
 */
abstract class PusherViewModel(private val environmentManager: EnvironmentManager) {

    val client: Pusher by lazy {
        val environment = runBlocking { environmentManager.getCurrentEnvironment() }
        val options = PusherOptions().setCluster(environment.pusherCredentials.cluster)
        val host = System.getProperty(HOST_PROPERTY)
        if (environment is EnvironmentEntity.Custom && host != null) {
            options.setHost(host.substringBeforeLast(':'))
                .setWsPort(host.substringAfterLast(':').toInt())
                .setUseTLS(false)
        }
        Pusher(environment.pusherCredentials.apiKey, options)
    }

    /** The environment's backend address, which the events' icon paths are relative to. */
    suspend fun host(): String = environmentManager.getCurrentEnvironment().host()

    /** Connecting counts too, so a second connection attempt isn't started. */
    fun isConnected(): Boolean =
        client.connection.state == ConnectionState.CONNECTED || client.connection.state == ConnectionState.CONNECTING

    fun disconnect() {
        client.disconnect()
    }

    /** Disconnects and unbinds every listener, so the next subscription starts afresh. */
    abstract fun clear()

    companion object {
        const val HOST_PROPERTY = "brarilia.pusher.host"

        @JvmStatic
        fun log(message: String) {
            Log.i("Pusher", message)
        }
    }
}
