/*
 * Gives a one-shot answer to whether the device has a usable network, with no listeners or stored
 * state. getCurrentState picks the capability check on API 24+ and the NetworkInfo check below
 * that. It applies the same rules as the posting paths of ConnectivityStateManager, but returns
 * the result instead of calling back.
 */
package com.brarilia.brarilia.common.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

class NetworkConnectivityChecker(private val context: Context?) {

    sealed class ConnectionState {
        object Connected : ConnectionState()
        object Disconnected : ConnectionState()
    }

    fun getCurrentState(): ConnectionState {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) getConnectionState(
            connectivityManager) else getLegacyConnectionState(connectivityManager)
    }

    /**
     * Connected only when an active network exists and reports INTERNET capability; a null context
     * or manager falls through to Disconnected.
     */
    private fun getConnectionState(connectivityManager: ConnectivityManager?): ConnectionState {
        val activeNetwork = connectivityManager?.activeNetwork
        return when {
            activeNetwork != null &&
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ->
                ConnectionState.Connected
            else -> ConnectionState.Disconnected
        }
    }

    /**
     * getCurrentState never passes an intent, so intentNetworkInfo is null there and only the
     * active info decides the result.
     */
    private fun getLegacyConnectionState(connectivityManager: ConnectivityManager?, intent: Intent? = null): ConnectionState {
        val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
        val intentNetworkInfo =
            intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        // Falls back to the network info carried by the intent when there is no active one
        val info = networkInfo ?: intentNetworkInfo

        return when {
            networkInfo != null && networkInfo.isConnectedOrConnecting -> ConnectionState.Connected
            // With both infos present, a mismatch in connectedness counts as Connected.
            networkInfo != null && intentNetworkInfo != null && (networkInfo.isConnectedOrConnecting != intentNetworkInfo.isConnectedOrConnecting) ->
                ConnectionState.Connected
            info != null && info.isConnectedOrConnecting -> ConnectionState.Connected
            else -> ConnectionState.Disconnected
        }
    }
}
