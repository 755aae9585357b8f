/*
 * Empty abstract base of ConnectedState and DisconnectedState, the two values getConnectionState
 * returns.
 */
package com.brarilia.brarilia.common.network;

public abstract class NetworkState {
}
