package com.brarilia.brarilia.common.network

/** NetworkMonitor's states: the default network has validated internet access again, or not. */
object ConnectionRestored : NetworkState()

object ConnectionLost : NetworkState()
