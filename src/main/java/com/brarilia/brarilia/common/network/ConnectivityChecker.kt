package com.brarilia.brarilia.common.network

/** The name some view models take the one-shot connection check by (the Koin graph passes a NetworkMonitor2). */
typealias ConnectivityChecker = NetworkMonitor2
