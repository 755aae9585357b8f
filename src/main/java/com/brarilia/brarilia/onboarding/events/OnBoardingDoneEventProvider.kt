/*
 * A singleton EventEmitter that declares one event object with no data, OnBoardingEvent.
 */
package com.brarilia.brarilia.onboarding.events

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

object OnBoardingDoneEventProvider : EventEmitter() {
    object OnBoardingEvent : Event
}
