/*
 * Exposes one shared RefreshDashboardEvent, an Event value created once when the class is
 * initialized.
 */
package com.brarilia.brarilia.dashboard.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

public final class RefreshDashboardEvent implements Event {
    public static final RefreshDashboardEvent INSTANCE;

    static {
        INSTANCE = new RefreshDashboardEvent();
    }
}
