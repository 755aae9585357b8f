/*
 * A connection-state value with no members; PusherConnectionListener.onError emits a new one per
 * error.
 */
package com.brarilia.brarilia.pusher.event;

public final class UnknownConnectionState extends com.facebook.appevents.cloudbridge.c {
}
