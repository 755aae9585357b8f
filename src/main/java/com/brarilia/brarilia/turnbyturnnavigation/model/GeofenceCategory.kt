package com.brarilia.brarilia.turnbyturnnavigation.model

import com.brarilia.brarilia.R

/**
 * What a route geofence marks (RouteTriggerTracker builds them); the label and colour name it on the
 * navigation screen's debug overlay.
 */
enum class GeofenceCategory(val label: String, val colorRes: Int) {
    RouteStart("RouteStart", R.color.tbt_geofence_route_start),
    Step("Step", R.color.tbt_geofence_step),
    StepStart("StepStart", R.color.tbt_geofence_step_start),
    StepSegment("StepSegment", R.color.tbt_geofence_step_segment),
    StepEnd("StepEnd", R.color.tbt_geofence_step_end),
    StepTrigger("StepTrigger", R.color.tbt_geofence_step_trigger),
    RouteStopDestination("RouteStopDestination", R.color.tbt_geofence_route_stop),
    Destination("Destination", R.color.tbt_geofence_destination),
}
