/*
 * Sealed set of connection-state events: five data-less singletons plus Error, which carries an
 * optional message.
 */
package com.brarilia.brarilia.pusher.event

sealed class PusherConnectionEvent {

    object Connecting : PusherConnectionEvent()

    object Connected : PusherConnectionEvent()

    object Disconnecting : PusherConnectionEvent()

    object Disconnected : PusherConnectionEvent()

    object Reconnecting : PusherConnectionEvent()

    class Error(val message: String?) : PusherConnectionEvent()
}
