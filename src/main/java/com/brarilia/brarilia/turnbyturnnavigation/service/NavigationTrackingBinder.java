package com.brarilia.brarilia.turnbyturnnavigation.service;

import android.os.Binder;

/**
 * Binder interface for communication between NavigationTrackingService and clients.
 *
 * Provides access to the service instance.
 */
public final class NavigationTrackingBinder extends Binder {
    /**
     * Clients that bind in the same process can cast the returned IBinder to this class and call
     * the service directly. This works only in-process, because the field is a plain object
     * reference and is not marshalled.
     */
    public final NavigationTrackingService service;
    public NavigationTrackingBinder(NavigationTrackingService service) {
        this.service = service;
    }
}
