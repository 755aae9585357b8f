package com.brarilia.brarilia.mudflapcard.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventProvider

/**
 * Success signal for the card flow; SuccessEvent carries no data.
 */
object BrariliaCardEventProvider : EventProvider<BrariliaCardEventProvider.SuccessEvent>() {

    object SuccessEvent : Event
}
