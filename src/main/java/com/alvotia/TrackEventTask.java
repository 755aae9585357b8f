/*
 * Sends one plain event to the event service, reading the name and properties from its listener;
 * absent properties become null, otherwise a copied map is sent.
 */
package com.alvotia;

import com.alvotia.core.CoreServices;
import com.alvotia.core.TrackEventPayload;
import com.alvotia.core.VoidAction;

class TrackEventTask extends VoidAction {

    private final TrackEventListener listener;

    public TrackEventTask(TrackEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        CoreServices.getEventService().track(
                new TrackEventPayload(listener.eventName, listener.properties == null ? null : listener.properties.toMap())
        );
    }
}
