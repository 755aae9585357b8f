package com.brarilia.brarilia.truckstop.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventEmitter
import com.brarilia.brarilia.domain.session.entity.MapStyle

/**
 * Broadcasts map style changes to truck stop screens.
 */
object TruckStopMapStyleEventProvider : EventEmitter() {

    /**
     * Sent to subscribers on each change and carries the style to apply.
     */
    class MapStyleChanged(val mapStyle: MapStyle) : Event
}
