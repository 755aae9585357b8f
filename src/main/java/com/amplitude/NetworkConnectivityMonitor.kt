/*
 * Registers a network callback for a request that needs the not-metered capability and unregisters
 * it on stopListening. The callback is constructed with this monitor passed in.
 */
package com.amplitude

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkConnectivityMonitor(
    val context: Context,
    val logger: DelegatingLogger,
) {
    var networkCallback: androidx.work.impl.constraints.trackers.g? = null
    var monitorState: androidx.media3.extractor.i0? = null

    fun startListening() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest =
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .build()
        // Each call replaces the stored callback, so stopListening unregisters only the most
        // recently registered one.
        networkCallback = androidx.work.impl.constraints.trackers.g(this, 2)
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
    }

    /**
     * IllegalArgumentException and IllegalStateException are ignored and any other failure is
     * logged as a warning; networkCallback is left set either way.
     */
    fun stopListening() {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
            }
        } catch (_: IllegalArgumentException) {
            // ignore if receiver was not registered
        } catch (_: IllegalStateException) {
        } catch (t: Throwable) {
            logger.warn("Error stopping network listener: ${t.message}")
        }
    }
}
