/*
 * Sends one localized event to the tracking service, using the name and properties held by its
 * listener.
 */
package com.alvotia;

import com.alvotia.core.LocalizedEventTaskPayload;
import com.alvotia.core.ServiceLocator2;
import com.alvotia.core.VoidAction;

class LocalizedTrackEventTask extends VoidAction {
    private final LocalizedTrackEventListener listener;

    public LocalizedTrackEventTask(LocalizedTrackEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        // Null properties are passed on as null; otherwise a copied map is sent.
        ServiceLocator2.getTrackingService().track(
                new LocalizedEventTaskPayload(listener.eventName, listener.properties == null ? null : listener.properties.toMap())
        );
    }
}
