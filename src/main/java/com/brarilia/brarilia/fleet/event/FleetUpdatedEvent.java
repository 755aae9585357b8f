/*
 * Stateless singleton Event posted on FleetEventBus when a lock or pause job completes.
 */
package com.brarilia.brarilia.fleet.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

public final class FleetUpdatedEvent implements Event {
    public static final FleetUpdatedEvent INSTANCE = new FleetUpdatedEvent();
}
