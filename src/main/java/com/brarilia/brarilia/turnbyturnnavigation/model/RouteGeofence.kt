package com.brarilia.brarilia.turnbyturnnavigation.model

import com.google.android.gms.maps.model.LatLng

/**
 * A marker along the route, tied to a step of the route.
 */
data class RouteGeofence(
    /**
     * Index of the step this geofence belongs to.
     */
    val stepIndex: Int,

    /**
     * Index of the leg this geofence belongs to.
     */
    val legIndex: Int,

    /**
     * Index within the route coordinate list.
     */
    val coordinateIndex: Int,

    /**
     * Index of the interpolated path point; defaults to -1.
     */
    val interpolatedIndex: Int = -1,

    /**
     * Location of the geofence.
     */
    val coordinate: LatLng,

    /**
     * Category of the geofence.
     */
    val category: GeofenceCategory,

    /**
     * Navigation action this geofence triggers, if any.
     */
    val triggerType: NavigationAction? = null,

    /**
     * The associated [StepUiModel].
     */
    val stepUiModel: StepUiModel,
)
