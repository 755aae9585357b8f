/*
 * Tracks whether the device's default network is usable and publishes the result in networkState,
 * which stays null until the first resume. When added as a lifecycle observer, each resume
 * registers a ConnectivityManager callback if none is held and seeds the state from the active
 * network. Each stop unregisters that callback and clears the field. Between those two points, the
 * system callback keeps the state current.
 */
package com.brarilia.brarilia.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkMonitor(private val context: FragmentActivity) : DefaultLifecycleObserver {

    val networkState: MutableStateFlow<NetworkState?> = MutableStateFlow(null)

    private val lazyNetworkFlow = lazy {
        networkState.flowWithLifecycle(context.lifecycle, Lifecycle.State.STARTED)
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // With no manager, the callback is still created and stored but never registered, and the
        // state becomes ConnectionLost.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A pause followed by a resume has no stop in between; this check keeps that sequence from
        // registering a second callback.
        if (networkCallback == null) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    networkState.value = ConnectionLost
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    networkState.value =
                            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                                ConnectionRestored
                            } else {
                                ConnectionLost
                            }
                }
            }.also {
                connectivityManager?.registerDefaultNetworkCallback(it)
                // Seeds a value right away instead of waiting for a callback. A missing active
                // network, missing capabilities or no INTERNET capability all give ConnectionLost.
                val initialConnectionState = connectivityManager?.activeNetwork?.let {
                    connectivityManager.getNetworkCapabilities(it)?.let { networkCapabilities ->
                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            ConnectionRestored
                        } else {
                            ConnectionLost
                        }
                    }
                } ?: ConnectionLost
                networkState.value = initialConnectionState
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        networkCallback?.let {
            // Clearing the field lets the next onResume register a fresh callback.
            connectivityManager?.unregisterNetworkCallback(it)
            networkCallback = null
        }
    }
}
