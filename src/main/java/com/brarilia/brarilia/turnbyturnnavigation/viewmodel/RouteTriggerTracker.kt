package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.amplitude.experiment.storage.e
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.geo.GeographicalComputationsImpl
import com.brarilia.brarilia.turnbyturnnavigation.model.GeofenceCategory
import com.brarilia.brarilia.turnbyturnnavigation.model.LegUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.ManeuverType
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationAction
import com.brarilia.brarilia.turnbyturnnavigation.model.Progress
import com.brarilia.brarilia.turnbyturnnavigation.model.ReroutingRequired
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteGeofence
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepInstructionModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepUiModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.roundToInt

/**
 * Manages a hybrid system of step-based and straight-line geofence triggers along a navigation route.
 *
 * This tracker processes navigation progress along a route, generating geofence triggers
 * based on step boundaries and fixed-distance segments. It provides a mutex-protected
 * API to handle location updates and emit detailed navigation progress including remaining
 * distance, ETA, instructions, and route state.
 */
class RouteTriggerTracker {
    private var route: RouteUiModel? = null
    private var currentLegIndex: Int = 0
    private var currentStepIndex: Int = 0
    private var lastTrigger: RouteGeofence? = null
    private var distanceTraveled: Double = 0.0
    private var lastLocation: LatLng? = null

    /**
     * Serializes updateLocation and setRoute. The kotlinx Mutex is not reentrant, so the private
     * helpers they call must not lock it again.
     */
    private val mutex = Mutex()

    private var triggerCount: Int = 0
    private var resumeLegIndex: Int = 0
    private var resumeStepIndex: Int = 0
    private var resumeCoordIndex: Int = 0
    private var resumeOffset: Int = 0

    private val routeTriggers = arrayListOf<RouteGeofence>()
    private val stepTriggers = arrayListOf<RouteGeofence>()
    private val destinationTriggers = arrayListOf<RouteGeofence>()

    init {
        // At construction route is null, so this only clears state and generates no triggers.
        reset()
    }

    companion object {
        private const val MIN_SPACING_MILES = 0.008388531944772392

        fun encodePolyline(points: ArrayList<LatLng>): String {
            if (points.isEmpty()) return ""
            val sb = StringBuilder()
            var lat = 0
            var lng = 0
            for (point in points) {
                // Coordinates are scaled by 1e6 and rounded, and each point stores the delta from
                // the previous one. The first delta is from zero, so it carries the absolute
                // value.
                val deltaLat = (point.latitude * 1e6).roundToInt() - lat
                val deltaLng = (point.longitude * 1e6).roundToInt() - lng
                sb.append(encodeSignedInt(deltaLat)).append(encodeSignedInt(deltaLng))
                lat += deltaLat
                lng += deltaLng
            }
            return sb.toString()
        }

        private fun encodeSignedInt(value: Int): String {
            // The value is shifted left one bit and inverted when negative, so the sign lands in
            // the lowest bit. It is then emitted in 5-bit chunks, low first, with 0x20 set on all
            // but the last and 63 added to each. For example, 1 encodes to "A", -1 to "@" and 17
            // to "a@".
            var v = value shl 1
            if (value < 0) v = v.inv()
            val sb = StringBuilder()
            while (v >= 0x20) {
                sb.append((((v and 0x1F) or 0x20) + 63).toChar())
                v = v shr 5
            }
            sb.append((v + 63).toChar())
            return sb.toString()
        }

        fun isMatch(a: RouteGeofence, b: RouteGeofence): Boolean {
            return a.coordinate == b.coordinate &&
                    a.legIndex == b.legIndex &&
                    a.stepIndex == b.stepIndex &&
                    a.coordinateIndex == b.coordinateIndex &&
                    a.interpolatedIndex == b.interpolatedIndex
        }
    }

    private fun getLegs(): List<LegUiModel> = route?.legs ?: emptyList()

    /**
     * Attempts to find a trigger within its tolerance radius from the given location.
     *
     * Different categories of triggers have different tolerance radii. For example:
     * - Step, StepStart, Destination, and RouteStopDestination have a narrower radius (~15 meters).
     * - Others have a slightly larger radius (~22.5 meters).
     *
     * @param location The current location to check against.
     * @param triggers The list of available triggers to test.
     * @return The first trigger within range, or null if none are within range.
     */
    private fun findTriggerInRange(
        location: LatLng,
        triggers: ArrayList<RouteGeofence>
    ): RouteGeofence? {
        // Returns the first candidate in list order that is within its radius, not the nearest
        // one. Insertion order in rebuildTriggers therefore decides overlaps.
        triggers.toList().forEach { candidate ->
            val toleranceMeters = when (candidate.category) {
                GeofenceCategory.Step,
                GeofenceCategory.StepStart,
                GeofenceCategory.Destination,
                GeofenceCategory.RouteStopDestination -> 15.0
                GeofenceCategory.RouteStart,
                GeofenceCategory.StepSegment,
                GeofenceCategory.StepTrigger,
                GeofenceCategory.StepEnd -> 22.5
            }

            val distMeters =
                GeoUtils.calculateDistanceMiles(
                    PointEntityToLatLng.mapFrom(e.m(location)),
                    PointEntityToLatLng.mapFrom(e.m(candidate.coordinate))
                ) * 1609.34

            if (distMeters <= toleranceMeters) {
                return candidate
            }
        }
        return null
    }

    /**
     * Called when the user's location updates along a navigation route.
     *
     * This method processes the current location to:
     * 1. Check for reaching a destination trigger
     * 2. Check for hitting a route or step trigger
     * 3. Emit rerouting required if user has veered off course
     * 4. Track distance, ETA, and passed geofence triggers
     * 5. Compute updated polyline snapping, ETA and current step
     * 6. Assemble and return navigation progress info
     *
     * This method is executed using a Mutex to ensure sequential safety across suspending contexts.
     *
     * @param location Current user location as [LatLng]
     * @param speedMps Current movement speed in meters per second
     * @return [Progress] representing updated trip navigation data, or [ReroutingRequired]
     * when no route trigger is in range
     */
    suspend fun updateLocation(location: LatLng, speedMps: Float): Any =
        mutex.withLock {
            var segmentDistance = 0.0

            lastLocation?.let { last ->
                val dist = GeographicalComputationsImpl.distanceBetween(e.m(last), e.m(location))
                // Jumps above the threshold are discarded entirely rather than clamped. The first
                // update after construction adds nothing because lastLocation is null.
                if (dist <= 0.04) segmentDistance += dist
            }
            distanceTraveled += segmentDistance
            lastLocation = location

            val reachedDestinationTrigger = findTriggerInRange(location, destinationTriggers)

            // Destination triggers are checked first, so they win over a route trigger in range at
            // the same spot. When neither list has one in range, ReroutingRequired is returned
            // before step indices change, though distanceTraveled and lastLocation are already
            // updated.
            val activeTrigger =
                reachedDestinationTrigger ?: findTriggerInRange(location, routeTriggers)
                ?: return@withLock ReroutingRequired(location)

            val validFuelRecommendations =
                (route?.recommendations?.firstOrNull {
                    GeographicalComputationsImpl.distanceBetween(
                        e.m(location),
                        e.m(it.coordinates)
                    ) * 1609.34 <= 90 && it.category.orEmpty().contains("refuel_recommendation")
                })?.apply {
                    encodedPolyline = route?.geometry?.let { encodePolyline(it.coordinates) }
                }

            val state = activeTrigger.stepUiModel

            // Indices move, passed triggers are trimmed and generation resumes only when a
            // different trigger is hit. Staying inside the same geofence across updates does no
            // rebuilding.
            if (activeTrigger != lastTrigger) {
                currentLegIndex = activeTrigger.legIndex
                currentStepIndex = activeTrigger.stepIndex
                lastTrigger = activeTrigger
                removePassedTriggers()
            }

            val snapped = snapToPolyline(location, state.geometry.coordinates)

            val distanceToStep =
                GeographicalComputationsImpl.distanceBetween(e.m(snapped), e.m(state.startLocation))

            val distanceFromStep =
                GeographicalComputationsImpl.distanceBetween(e.m(snapped), e.m(state.endLocation))

            val trigger = findTriggerInRange(location, stepTriggers)

            val passedVoiceInstruction =
                if (trigger != null) getVoiceInstruction(trigger) else ""

            // After drop, legIdx 0 is the current leg, so only that leg skips passed steps; the
            // current step is included.
            val remainingSteps = getLegs().drop(currentLegIndex).flatMapIndexed { legIdx, leg ->
                val stepsInLeg = leg.steps
                if (legIdx == 0) stepsInLeg.drop(currentStepIndex) else stepsInLeg
            }

            val distanceToManeuverFt = distanceToStep * 5280
            val distMeters = remainingSteps.sumOf { it.distance.value }.toDouble() - distanceToManeuverFt
            // Sums the full durations of all remaining steps, the current one included, without
            // prorating progress through it.
            val etaSec = remainingSteps.sumOf { it.duration.value }.toDouble()

            // Uses the heading from the active trigger's coordinate to the next one in the step.
            // With fewer than two points it falls back to bearingBefore, and at the last point to
            // bearingAfter.
            val bearing = run {
                val coords = state.geometry.coordinates
                if (coords.size < 2) return@run state.bearingBefore.toFloat()
                val idx = activeTrigger.coordinateIndex
                if (idx < coords.lastIndex) {
                    GeographicalComputationsImpl.computeHeading(coords[idx], coords[idx + 1]).toFloat()
                } else state.bearingAfter.toFloat()
            }

            val instructions = buildInstructions(state, distanceToStep, distanceFromStep)

            val isDestination = activeTrigger.category == GeofenceCategory.Destination
            val isStopDestination = activeTrigger.category == GeofenceCategory.RouteStopDestination

            return@withLock Progress(
                currentLocation = snapped,
                matchedGeofence = activeTrigger,
                matchedTriggerGeofence = trigger,
                bearing = bearing,
                instructionsList = instructions,
                reachedFinalDestination = isDestination,
                reachedMidDestination = isStopDestination,
                minutesToComplete = etaSec / 60.0,
                feetToComplete = distMeters,
                distanceToNextStep = distanceFromStep,
                voiceInstructionRequired = trigger != null,
                voiceInstruction = passedVoiceInstruction,
                routeGeofences = routeTriggers,
                triggerGeofences = stepTriggers,
                routeRecommendations = route?.recommendations ?: emptyList(),
                routeRecommendation = validFuelRecommendations,
                traveledDistanceMiles = distanceTraveled,
                currentSpeedMps = speedMps
            )
        }

    /**
     * Sets or resets the current navigation route in a thread-safe manner.
     * Internally clears previous trip state and applies new triggers.
     *
     * @param routeUiModel The route to set, or `null` to clear navigation.
     */
    suspend fun setRoute(routeUiModel: RouteUiModel?) = mutex.withLock {
        // Only leg and step indices and triggers are reset. lastTrigger, distanceTraveled and
        // lastLocation carry over to the new route.
        route = routeUiModel
        currentStepIndex = 0
        currentLegIndex = 0
        reset()
    }

    /**
     * Rebuilds all geofence and step trigger data from current leg and step data.
     *
     * Ensures triggers resume from the last computed index,
     * limits max triggers to prevent overflows, and adds approach + action
     * triggers based on maneuver type and distance from intersections.
     */
    private fun rebuildTriggers() {
        val legs = getLegs()
        for (l in resumeLegIndex until legs.size) {
            val leg = legs[l]
            val startStep = if (l == resumeLegIndex) resumeStepIndex else 0
            for (s in startStep until leg.steps.size) {
                val step = leg.steps[s]
                val startCoord = if (l == resumeLegIndex && s == resumeStepIndex)
                    resumeCoordIndex else 0

                val coords = step.geometry.coordinates
                val maneuver = step.maneuver

                val lastStepInLeg = l == legs.lastIndex
                val lastCoord = s == leg.steps.lastIndex

                for (c in startCoord until coords.size) {
                    // Hard cap. Once 100 triggers exist across all three lists, generation stops
                    // for the whole route. It resumes only after removePassedTriggers frees room
                    // and calls this again.
                    if (triggerCount >= 100) return

                    val coord = coords[c]
                    val isLastStep = lastStepInLeg && lastCoord
                    val isLastCoord = c == coords.lastIndex

                    val isEndDestination = isLastStep && isLastCoord

                    // Destination maneuvers in any leg but the last become stop destinations. This
                    // applies to every coordinate of such a step, not only its final one.
                    val isStopDestination =
                        (maneuver == ManeuverType.DESTINATION ||
                                maneuver == ManeuverType.DESTINATION_LEFT ||
                                maneuver == ManeuverType.DESTINATION_RIGHT ||
                                maneuver == ManeuverType.DESTINATION_STRAIGHT) &&
                                !lastStepInLeg

                    // Order matters. The route's final coordinate is always Destination, and stop
                    // destinations in earlier legs take precedence over RouteStart and StepStart.
                    val category = when {
                        isEndDestination -> GeofenceCategory.Destination
                        isStopDestination -> GeofenceCategory.RouteStopDestination
                        l == 0 && s == 0 && c == 0 -> GeofenceCategory.RouteStart
                        c == 0 -> GeofenceCategory.StepStart
                        c == coords.lastIndex -> GeofenceCategory.StepEnd
                        else -> GeofenceCategory.StepSegment
                    }

                    // Step end coordinates produce no trigger of any kind.
                    if (category != GeofenceCategory.StepEnd) {
                        val base = RouteGeofence(
                            s,
                            l,
                            c,
                            0,
                            coord,
                            category,
                            stepUiModel = step
                        )
                        addUniqueTrigger(routeTriggers, base)

                        // The route start is not a StepStart, so it gets its own TakeAction step
                        // trigger on the same coordinate plus approach triggers.
                        if (category == GeofenceCategory.RouteStart) {
                            val stepTrigger =
                                RouteGeofence(
                                    s,
                                    l,
                                    c,
                                    base.interpolatedIndex,
                                    coord,
                                    GeofenceCategory.StepTrigger,
                                    stepUiModel = step,
                                    triggerType = NavigationAction.TakeAction,
                                )
                            addUniqueTrigger(stepTriggers, stepTrigger)
                            addApproachTriggers(base, step)
                        }

                        // Add approach triggers
                        if (category == GeofenceCategory.StepStart) {
                            addApproachTriggers(base, step)
                        }

                        if (maneuver == ManeuverType.DESTINATION ||
                            maneuver == ManeuverType.DESTINATION_LEFT ||
                            maneuver == ManeuverType.DESTINATION_RIGHT ||
                            maneuver == ManeuverType.DESTINATION_STRAIGHT
                        ) {
                            // Every base trigger of a destination-maneuver step is also added
                            // here. As a result, the destination check in updateLocation can fire
                            // anywhere along that step.
                            addUniqueTrigger(destinationTriggers, base)
                        }

                        val segCoords = step.geometry.coordinates
                        val idx = if (l == resumeLegIndex && s == resumeStepIndex) c else 0
                        // A segment needs a following coordinate to interpolate towards
                        if (segCoords.size >= 2 && idx < segCoords.lastIndex) {
                            val startPt = segCoords[idx]
                            val endPt = segCoords[idx + 1]

                            val distMiles = GeoUtils.calculateDistanceMiles(
                                PointEntityToLatLng.mapFrom(e.m(startPt)),
                                PointEntityToLatLng.mapFrom(e.m(endPt))
                            )

                            if (distMiles > MIN_SPACING_MILES) {
                                // The count is floored, and points sit at fractions i/numSegments
                                // from the segment start. A segment 3.5 spacings long gives 3 and
                                // points at 0, 1/3 and 2/3, never at the end point. Segments no
                                // longer than one spacing get no interpolated triggers.
                                val numSegments = (distMiles / MIN_SPACING_MILES).toInt()

                                val interpStart =
                                    if (l == resumeLegIndex && s == resumeStepIndex && idx == resumeCoordIndex) resumeOffset else 0

                                for (i in interpStart until numSegments) {
                                    if (triggerCount >= 100) break
                                    val frac = i.toDouble() / numSegments
                                    val interp = GeographicalComputationsImpl.interpolate(startPt, endPt, frac)
                                    // Each interpolated point is snapped onto the step geometry.
                                    // If it falls beyond the snap threshold, the raw interpolated
                                    // point is kept.
                                    val snapped = snapToPolyline(interp, segCoords)

                                    addUniqueTrigger(
                                        routeTriggers,
                                        RouteGeofence(
                                            s,
                                            l,
                                            c,
                                            i,
                                            snapped,
                                            GeofenceCategory.Step,
                                            null,
                                            stepUiModel = step
                                        )
                                    )

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a RouteGeofence trigger to the list if it is not a duplicate.
     * Updates trigger metadata for resuming geofence generation.
     *
     * @param list The list being appended to.
     * @param trigger The GeofenceTrigger to add.
     */
    private fun addUniqueTrigger(list: ArrayList<RouteGeofence>, trigger: RouteGeofence) {
        // Equality ignores category and triggerType. A later trigger with the same coordinate and
        // indices is dropped even if its action differs, so the earlier one wins.
        if (list.toList().any { isMatch(it, trigger) }) return
        list.add(trigger)
        // Every accepted trigger moves the resume cursor to its own indices, so the next rebuild
        // restarts at the most recently added trigger. The duplicate check above turns re-adding
        // triggers that are already present into a no-op. The counter covers route, step and
        // destination lists alike.
        triggerCount++
        resumeLegIndex = trigger.legIndex
        resumeStepIndex = trigger.stepIndex
        resumeCoordIndex = trigger.coordinateIndex
        resumeOffset = trigger.interpolatedIndex
    }

    /**
     * Adds approach trigger markers leading up to a step's maneuver.
     *
     * Depending on the total step length, creates markers at various distances
     * (e.g. 3500, 1000 and 400 feet before the end of the step) so the UI
     * can display "Approach" or "Take Action" overlays.
     *
     * @param trigger The current trigger (usually StepStart).
     * @param stepUiModel The associated UI model.
     */
    private fun addApproachTriggers(trigger: RouteGeofence, stepUiModel: StepUiModel) {
        val coords = stepUiModel.geometry.coordinates
        if (coords.size < 2) return

        val totalStepDistance = stepUiModel.distance.value
        val maneuverPos = coords.getOrNull(1) ?: return
        val maneuverBearing = GeographicalComputationsImpl.computeHeading(
                stepUiModel.startLocation,
            maneuverPos
        ).toFloat()

        // Step distances are treated as feet, and offsets are measured from the step start, so
        // total minus N puts the point N feet before the step end. A 6000 ft step gives 2500, 5000
        // and 5600; 3000 ft gives 1300 and 2600; 1500 ft gives 400; 600 ft gives 200. Steps under
        // 500 ft get none, and non-positive offsets are dropped.
        val backoffFeet = when {
            totalStepDistance >= 5000 -> listOf(
                totalStepDistance.toFloat() - 3500.0,
                totalStepDistance.toFloat() - 1000.0,
                totalStepDistance.toFloat() - 400.0
            )

            totalStepDistance >= 2000 -> listOf(
                totalStepDistance.toFloat() - 1700.0,
                totalStepDistance.toFloat() - 400.0
            )

            totalStepDistance >= 500 -> listOf(minOf(totalStepDistance.toFloat() - 400.0, 400.0))

            else -> emptyList()
        }.filter { it > 0.0 }

        for (offsetFeet in backoffFeet) {
            val approachDist = offsetFeet / 3.28084f

            var accum = 0.0
            var approachPoint: LatLng? = null

            for (i in 0 until coords.size - 1) {
                val from = coords[i]
                val to = coords[i + 1]
                val segLen = GeoUtils.calculateDistanceMiles(
                    PointEntityToLatLng.mapFrom(e.m(from)),
                    PointEntityToLatLng.mapFrom(e.m(to))
                ) * 1609.34
                // Accumulates segment lengths in meters and interpolates inside the segment that
                // contains the target distance.
                if (accum + segLen >= approachDist) {
                    val frac = (approachDist - accum) / segLen
                    approachPoint = GeographicalComputationsImpl.interpolate(from, to, frac)
                    break
                }
                accum += segLen
            }

            // If the geometry is shorter than the target distance, the point falls back to the
            // step's last coordinate.
            if (approachPoint == null) {
                approachPoint = coords.last()
            }

            addUniqueTrigger(
                stepTriggers,
                RouteGeofence(
                    stepIndex = trigger.stepIndex,
                    legIndex = trigger.legIndex,
                    coordinateIndex = trigger.coordinateIndex,
                    interpolatedIndex = 0,
                    coordinate = approachPoint,
                    category = GeofenceCategory.StepTrigger,
                    stepUiModel = stepUiModel,
                    triggerType = NavigationAction.Approach
                )
            )
        }

        // Only steps longer than 100 meters, expressed in feet, get a NextStep trigger. It is
        // offset 50 from the step start along the heading toward the second coordinate.
        if (totalStepDistance > 100.0 * 3.28084f) {
            val startActionPoint = GeographicalComputationsImpl.offset(
                stepUiModel.startLocation,
                50.0,
                maneuverBearing.toDouble()
            )
            addUniqueTrigger(
                stepTriggers,
                RouteGeofence(
                    stepIndex = trigger.stepIndex,
                    legIndex = trigger.legIndex,
                    coordinateIndex = trigger.coordinateIndex,
                    interpolatedIndex = 0,
                    coordinate = startActionPoint,
                    category = GeofenceCategory.StepTrigger,
                    stepUiModel = stepUiModel,
                    triggerType = NavigationAction.NextStep
                )
            )
        }

        // The negative offset along the incoming bearing places the TakeAction point 10 behind the
        // step start, on the approach side.
        val betweenAction =
            GeographicalComputationsImpl.offset(
                stepUiModel.startLocation,
                -10.0,
                trigger.stepUiModel.bearingBefore.toDouble()
            )
        addUniqueTrigger(
            stepTriggers,
            RouteGeofence(
                stepIndex = trigger.stepIndex,
                legIndex = trigger.legIndex,
                coordinateIndex = trigger.coordinateIndex,
                interpolatedIndex = 0,
                coordinate = betweenAction,
                category = GeofenceCategory.StepTrigger,
                stepUiModel = stepUiModel,
                triggerType = NavigationAction.TakeAction
            )
        )
    }


    private fun buildInstructions(
        current: StepUiModel,
        distanceFromStart: Double,
        distanceFromEnd: Double
    ): List<StepInstructionModel> {
        val isTakeActionStep =
            current.maneuver == ManeuverType.START || current.maneuver == ManeuverType.START_LEFT || current.maneuver == ManeuverType.START_RIGHT
        // The current step stays first only for START-type maneuvers, while the snapped position
        // is within the threshold of the step start and at least that far from its end. Otherwise
        // the list begins with the next step.
        val shouldDropFirst =
            !isTakeActionStep || !(distanceFromStart <= 0.18641182099494202 && distanceFromEnd >= 0.18641182099494202)
        val steps = getLegs()
            .drop(currentLegIndex)
            .flatMapIndexed { legIndex, leg ->
                leg.steps.drop(if (legIndex == 0) currentStepIndex else 0)
            }.toCollection(ArrayList())

        val result = arrayListOf<StepInstructionModel>()


        steps.drop(if (shouldDropFirst) 1 else 0).take(50)
            .forEachIndexed { index, step ->
                val distance = if (index == 0) distanceFromEnd * 5280 else step.distance.value
                val instruction = step.streetName ?: step.bannerInstructions

                result.add(
                    StepInstructionModel(
                        maneuver = step.maneuver,
                        distanceInFeet = distance,
                        instructions = instruction,
                        startLocation = step.startLocation,
                        endLocation = step.endLocation
                    )
                )
            }
        return result
    }

    /**
     * Returns the voice instruction for a step trigger. Approach and next-step triggers
     * announce the step after the current one, other triggers announce their own step.
     */
    private fun getVoiceInstruction(trigger: RouteGeofence): String {
        val step = trigger.stepUiModel
        return when (trigger.triggerType) {
            NavigationAction.Approach, NavigationAction.NextStep -> {
                var nextStep: StepUiModel? = null
                val legs = route?.legs
                // Uses currentLegIndex and currentStepIndex, not the trigger's own indices. At a
                // leg's last step it takes the next leg's first step, and at the route's end it
                // falls back to the trigger's own instruction.
                if (legs != null && currentLegIndex < legs.size) {
                    val leg = legs[currentLegIndex]
                    if (currentStepIndex + 1 < leg.steps.size) {
                        nextStep = leg.steps[currentStepIndex + 1]
                    } else if (currentLegIndex + 1 < legs.size) {
                        nextStep = legs[currentLegIndex + 1].steps.firstOrNull()
                    }
                }
                nextStep?.voiceInstructions ?: step.voiceInstructions
            }

            else -> step.voiceInstructions
        }
    }

    /**
     * Resets internal trip state, clearing leg, step, trigger, and location state.
     */
    private fun reset() {
        resumeLegIndex = 0
        resumeStepIndex = 0
        resumeCoordIndex = 0
        resumeOffset = 0
        routeTriggers.clear()
        stepTriggers.clear()
        destinationTriggers.clear()
        triggerCount = 0
        rebuildTriggers()
    }

    /**
     * Snaps a given [userLocation] to the nearest point on the provided [polyline].
     * If the nearest point is too far (more than about 22.5 meters), returns the original location.
     *
     * @param userLocation The raw user coordinate.
     * @param polyline List of coordinates forming a route segment.
     * @return Snapped [LatLng] point on the polyline, or the original location.
     */
    private fun snapToPolyline(userLocation: LatLng, polyline: ArrayList<LatLng>): LatLng {
        // A polyline with fewer than two points skips the loop and returns the raw location.
        val polyCount = polyline.size - 1
        var minDistanceMiles = Double.MAX_VALUE
        var bestPoint = userLocation

        for (i in 0 until polyCount) {
            val start = polyline[i]
            val end = polyline[i + 1]

            val x1 = start.longitude
            val y1 = start.latitude
            val x2 = end.longitude
            val y2 = end.latitude

            val px = userLocation.longitude
            val py = userLocation.latitude

            val dx = x2 - x1
            val dy = y2 - y1

            val candidate = if (dx == 0.0 && dy == 0.0) {
                start
            } else {
                // Projection treats longitude and latitude as flat x and y, and t is clamped to
                // the segment ends. A zero-length segment uses its start point.
                val t = ((px - x1) * dx + (py - y1) * dy) / (dx * dx + dy * dy)
                when {
                    t <= 0 -> start
                    t >= 1 -> end
                    else -> LatLng(y1 + t * dy, x1 + t * dx)
                }
            }

            val distMeters = GeoUtils.calculateDistanceMiles(
                PointEntityToLatLng.mapFrom(e.m(userLocation)),
                PointEntityToLatLng.mapFrom(e.m(candidate))
            )
            if (distMeters < minDistanceMiles) {
                minDistanceMiles = distMeters
                bestPoint = candidate
            }
        }

        // When the closest point lies beyond the threshold, the raw location is returned
        // unchanged.
        return if (minDistanceMiles < 0.013980886574620653) bestPoint else userLocation
    }

    /**
     * Removes all trigger data points that have already been passed in the route.
     *
     * This method is invoked when a new [lastTrigger] has been reached. It clears out:
     * - Route-based geofence triggers before the [lastTrigger]
     * - Destination triggers matching one of the removed route triggers
     *
     * After trimming the passed segments, it rebuilds the trigger structures to resume
     * navigation from the correct point forward.
     */
    private fun removePassedTriggers() {
        val index1 = lastTrigger
        val allTriggers = routeTriggers.toList()
        val cutoffIndex = allTriggers.indexOfFirst {
            index1 != null &&
                    it.stepIndex == index1.stepIndex &&
                    it.legIndex == index1.legIndex &&
                    it.coordinateIndex == index1.coordinateIndex &&
                    it.interpolatedIndex == index1.interpolatedIndex
        }

        // Everything before lastTrigger is removed, but lastTrigger itself stays. If it is not
        // found in routeTriggers, nothing is removed.
        val step = if (cutoffIndex != -1) allTriggers.subList(0, cutoffIndex) else listOf()
        routeTriggers.removeAll(step)
        // Destination triggers matching a trimmed route trigger are removed with it, so a passed
        // destination point cannot fire again.
        val destinationsBefore = destinationTriggers.size
        destinationTriggers.removeAll { destination -> step.any { isMatch(it, destination) } }
        // Step triggers of steps before the current one are passed as well.
        val stepTriggersBefore = stepTriggers.size
        stepTriggers.removeAll {
            index1 != null && (it.legIndex < index1.legIndex ||
                    (it.legIndex == index1.legIndex && it.stepIndex < index1.stepIndex))
        }
        // Trimmed triggers give back room under the 100 cap. For example, removing 30 lets
        // the rebuild add up to 30 more from the resume cursor.
        triggerCount -= step.size + (destinationsBefore - destinationTriggers.size) +
                (stepTriggersBefore - stepTriggers.size)
        rebuildTriggers()
    }
}
