/*
 * An event that carries a MapStyle value for its observers.
 */
package com.brarilia.brarilia.truckstop.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.domain.session.entity.MapStyle

class MapStyleChangedEvent(val mapStyle: MapStyle) : Event
