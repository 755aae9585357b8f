package com.brarilia.brarilia.fuelsearch.fragment

import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapStateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started once the map is set up: after three seconds, when the map has settled, the "View map"
 * event is sent with what the map shows then (MapStateCallback 1). Nothing is sent while the screen
 * waits for onboarding to complete, or once the map section is gone.
 */
class FindFuelStartupCoroutine(private val fragment: FindFuelFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        if (fragment.viewStateAccessor.shouldStartUntilOnboardingComplete()) return
        fragment.mapSection?.let { MapStateCallback(fragment, it, 1).invoke() }
    }
}
