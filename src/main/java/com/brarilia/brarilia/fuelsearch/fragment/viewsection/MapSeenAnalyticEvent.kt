package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import kotlinx.coroutines.delay

/**
 * The map and view state are read only after the three-second wait, so the event reflects what is
 * shown then. A missing map sends nothing.
 */
suspend fun FindFuelFragment.sendMapSeenAnalyticEvent() {
    // Wait three seconds before firing this event.
    delay(3000L)

    // Exit promptly if we do not have a reference to the map.
    val map = googleMap ?: return

    // Log the map seen event
    analyticsManager.registerEvent(
        AnalyticEvent.ViewedMap(
            if (map.mapType == GoogleMap.MAP_TYPE_HYBRID) MapStyle.HYBRID else MapStyle.NORMAL,
            viewState is FindFuelFragmentViewState.ShowSearchByRoute
        )
    )
}
