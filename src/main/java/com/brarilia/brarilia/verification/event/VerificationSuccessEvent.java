/*
 * Provides one shared, stateless instance that implements the Event interface.
 */
package com.brarilia.brarilia.verification.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

public final class VerificationSuccessEvent implements Event {

    public static final VerificationSuccessEvent INSTANCE = new VerificationSuccessEvent();
}
