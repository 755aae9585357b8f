/*
 * Event emitter with no members of its own, shared through the static field instance.
 */
package com.brarilia.brarilia.amplitude.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class AmplitudeSessionEvent extends EventEmitter {
    public static final AmplitudeSessionEvent instance = new AmplitudeSessionEvent();
}
