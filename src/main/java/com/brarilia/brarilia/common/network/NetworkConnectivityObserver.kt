package com.brarilia.brarilia.common.network

/** Screens that watch whether the network has internet access (NetworkMonitor does this). */
typealias NetworkConnectivityObserver = NetworkMonitor
