/*
 * Single shared EventEmitter instance on which FleetUpdatedEvent is posted after lock and pause
 * jobs.
 */
package com.brarilia.brarilia.fleet.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class FleetEventBus extends EventEmitter {
    public static final FleetEventBus INSTANCE = new FleetEventBus();
}
