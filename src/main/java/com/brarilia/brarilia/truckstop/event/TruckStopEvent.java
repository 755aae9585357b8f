/*
 * EventEmitter subclass reached through one shared static INSTANCE created at class load.
 */
package com.brarilia.brarilia.truckstop.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class TruckStopEvent extends EventEmitter {
    public static final TruckStopEvent INSTANCE = new TruckStopEvent();
}
