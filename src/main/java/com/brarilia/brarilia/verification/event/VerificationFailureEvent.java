/*
 * Provides one shared instance of an event emitter subclass that adds no state.
 */
package com.brarilia.brarilia.verification.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class VerificationFailureEvent extends EventEmitter {
    public static final VerificationFailureEvent INSTANCE = new VerificationFailureEvent();
}
