/*
 * A single tracking result for a fix taken while on the route. It covers matched geofences,
 * instructions, arrival flags, remaining and traveled distance, the voice prompt and
 * recommendations. As a LatLngProvider it reports currentLocation, so consumers can read the
 * position without first checking which result type arrived.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import com.google.android.gms.maps.model.LatLng

data class Progress(
    val currentLocation: LatLng,
    val matchedGeofence: RouteGeofence,
    val matchedTriggerGeofence: RouteGeofence?,
    val bearing: Float,
    val instructionsList: List<StepInstructionModel>,
    val reachedFinalDestination: Boolean,
    val reachedMidDestination: Boolean,
    val minutesToComplete: Double,
    val feetToComplete: Double,
    val distanceToNextStep: Double,
    val voiceInstructionRequired: Boolean,
    val voiceInstruction: String,
    val routeGeofences: ArrayList<RouteGeofence>,
    val triggerGeofences: ArrayList<RouteGeofence>,
    val routeRecommendations: List<RouteRecommendationUiModel>,
    val routeRecommendation: RouteRecommendationUiModel?,
    val traveledDistanceMiles: Double,
    val currentSpeedMps: Float,
) : LatLngProvider() {
    override fun getLocation(): LatLng = currentLocation
}
