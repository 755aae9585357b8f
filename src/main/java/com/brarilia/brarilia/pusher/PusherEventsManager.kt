/*
 * Holds the Pusher client used by subclasses, built in init from the cluster and app key.
 * Subclasses supply connect and disconnectAll, while disconnect only closes the connection. If
 * construction throws, pusher stays uninitialized and each later access throws inside the callers'
 * try blocks.
 */
package com.brarilia.brarilia.pusher

import android.util.Log
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState

abstract class PusherEventsManager(cluster: String, appKey: String) {
    protected lateinit var pusher: Pusher

    init {
        try {
            val options = PusherOptions()
            options.setCluster(cluster)
            pusher = Pusher(appKey, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun isConnected(): Boolean {
        try {
            // CONNECTING counts as connected, so connect does not start a second attempt while one
            // is pending.
            if (pusher.connection.state == ConnectionState.CONNECTED || pusher.connection.state == ConnectionState.CONNECTING) {
                return true
            }
        } catch (e: Exception) {}

        return false
    }

    abstract fun connect()

    fun disconnect() {
        try {
            pusher.disconnect()
            Log.i("Pusher", "Disconnected")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun disconnectAll()
}
