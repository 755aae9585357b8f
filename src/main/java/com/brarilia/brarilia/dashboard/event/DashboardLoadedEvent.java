/*
 * Exposes one shared DashboardLoadedEvent, an EventEmitter created once when the class is
 * initialized.
 */
package com.brarilia.brarilia.dashboard.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class DashboardLoadedEvent extends EventEmitter {
    public static final DashboardLoadedEvent INSTANCE;

    static {
        INSTANCE = new DashboardLoadedEvent();
    }
}
