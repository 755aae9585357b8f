/*
 * Tracks whether the device has an internet-capable network and reports each change to an optional
 * callback as (old state, new state), bound to a lifecycle. On API 24+ it registers a
 * default-network callback, and below that it listens for connectivity broadcasts and reads
 * NetworkInfo. Registration happens on resume and is torn down on stop, and each registration
 * posts the current state at once. Every path writes the reported state into previousState, which
 * is passed to the callback as the old value before being overwritten.
 */
package com.brarilia.brarilia.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ConnectivityStateManager(
    private val context: Context?,
    private val lifecycle: Lifecycle,
    private val onConnectionStateChanged: ((ConnectionState?, ConnectionState) -> Unit)? = null
) : LifecycleObserver {

    /**
     * Two-value result passed to the callback; previousState stays null until the first post.
     */
    sealed class ConnectionState {
        object Connected : ConnectionState()
        object Disconnected :
            ConnectionState()
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityReceiver: BroadcastReceiver? = null

    /**
     * Readable from outside but written only by the posting paths, so it always holds the value
     * reported most recently.
     */
    var previousState: ConnectionState? = null
        private set


    /**
     * One-off query that fires the callback and updates previousState just like a network event,
     * without registering anything.
     */
    fun requestCurrentState() {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            postConnectionState(connectivityManager)
        } else {
            postLegacyConnectionState(connectivityManager)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The null guard keeps repeated resumes from registering a second callback; onStop
            // clears it so the next resume registers again.
            if (networkCallback == null) {
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities
                    ) {
                        // The when is evaluated before the assignment, so the callback sees the
                        // old previousState and the new value is stored afterwards.
                        previousState = when {
                            // Even with internet capability, events arriving while the lifecycle
                            // is below RESUMED are reported as Disconnected.
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                    lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                                Log.w("Connectivity manager", "Connected")
                                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Connected) }
                                ConnectionState.Connected
                            }
                            else -> {
                                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Disconnected) }
                                Log.w("Connectivity manager", "Disconnected")
                                ConnectionState.Disconnected
                            }
                        }

                    }

                    override fun onLost(network: Network) {
                        // Losses after the lifecycle is destroyed are dropped without a callback
                        // or a state change.
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            Log.w("Connectivity manager", "Disconnected")
                            onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Disconnected) }
                            previousState = ConnectionState.Disconnected
                        }
                    }
                }
                connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
                // Posts the present state at once instead of waiting for the first network event.
                postConnectionState(connectivityManager)
            }
        } else {
            if (connectivityReceiver == null) {
                connectivityReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Uses the ConnectivityManager captured at registration and passes the
                        // broadcast intent so its network info can be compared with the active
                        // one.
                        postLegacyConnectionState(connectivityManager, intent)
                    }
                }
                context?.registerReceiver(connectivityReceiver,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                postLegacyConnectionState(connectivityManager)
            }
        }
    }

    /**
     * API 24+ snapshot: Connected only when an active network exists and its capabilities include
     * INTERNET; a null manager, no active network or missing capabilities all give Disconnected.
     */
    private fun postConnectionState(connectivityManager: ConnectivityManager?) {
        val activeNetwork = connectivityManager?.activeNetwork
        previousState = when {
            activeNetwork != null &&
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true -> {
                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Connected) }
                ConnectionState.Connected
            }
            else -> {
                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Disconnected) }
                ConnectionState.Disconnected
            }
        }
    }

    private fun postLegacyConnectionState(connectivityManager: ConnectivityManager?, intent: Intent? = null) {
        val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
        val intentNetworkInfo =
            intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        // Falls back to the network info carried by the broadcast when there is no active one
        val info = networkInfo ?: intentNetworkInfo

        // Checks run in order and the first match wins.
        previousState = when {
            networkInfo != null && networkInfo.isConnectedOrConnecting -> {
                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Connected) }
                ConnectionState.Connected
            }
            // Example: the active info is not connecting while the broadcast's info is connecting;
            // the two differ, so this case reports Connected.
            networkInfo != null && intentNetworkInfo != null && (networkInfo.isConnectedOrConnecting != intentNetworkInfo.isConnectedOrConnecting) -> {
                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Connected) }
                ConnectionState.Connected
            }
            // Reached with the broadcast's info only when there is no active info, because a
            // non-null active info that is not connecting equals info and already failed the first
            // case.
            info != null && info.isConnectedOrConnecting -> {
                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Connected) }
                ConnectionState.Connected
            }
            else -> {
                onConnectionStateChanged?.let { callback -> callback(previousState, ConnectionState.Disconnected) }
                ConnectionState.Disconnected
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Each listener is unregistered and set to null so the null checks in onResume allow a
        // fresh registration.
        networkCallback?.let {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.unregisterNetworkCallback(it)
            networkCallback = null
        }
        connectivityReceiver?.let {
            context?.unregisterReceiver(it)
            connectivityReceiver = null
        }
    }
}
