package com.brarilia.brarilia.onboarding.events

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.common.architecture.livedata.EventProvider

/**
 * Singleton event with no payload, used as a single signal that onboarding has finished.
 */
object OnBoardingDoneEventProvider : EventProvider<OnBoardingDoneEventProvider.OnBoardingEvent>() {
    object OnBoardingEvent : Event
}
