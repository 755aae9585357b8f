/*
 * Passes each LocationEvent through unchanged as a type 10 message when invoked as a listener,
 * once activated.
 */
package com.dalratix.idplus.device.internal.input

import com.dalratix.idplus.device.internal.behavior.model.LocationEvent
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class LocationEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(10, dalratixThread),
    Function1<LocationEvent, Unit> {

    override fun invoke(locationEvent: LocationEvent) {
        send(locationEvent)
    }
}
