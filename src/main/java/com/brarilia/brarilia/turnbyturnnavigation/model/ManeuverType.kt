package com.brarilia.brarilia.turnbyturnnavigation.model

import com.brarilia.brarilia.R

/**
 * The maneuver of a route step, as the directions endpoint names it (`step.maneuver`, the constant's
 * name in lower case, e.g. "slight_left"), with the icon a step instruction shows.
 */
enum class ManeuverType(val icon: Int) {
    START(R.drawable.ic_maneuver_straight),
    START_LEFT(R.drawable.ic_maneuver_left),
    START_RIGHT(R.drawable.ic_maneuver_right),
    CONTINUE(R.drawable.ic_maneuver_straight),
    SLIGHT_LEFT(R.drawable.ic_maneuver_left),
    SLIGHT_RIGHT(R.drawable.ic_maneuver_right),
    LEFT(R.drawable.ic_maneuver_left),
    RIGHT(R.drawable.ic_maneuver_right),
    SHARP_LEFT(R.drawable.ic_maneuver_left),
    SHARP_RIGHT(R.drawable.ic_maneuver_right),
    UTURN(R.drawable.ic_maneuver_uturn),
    DESTINATION(R.drawable.ic_maneuver_destination),
    DESTINATION_LEFT(R.drawable.ic_maneuver_destination),
    DESTINATION_RIGHT(R.drawable.ic_maneuver_destination),
    DESTINATION_STRAIGHT(R.drawable.ic_maneuver_destination);

    companion object {
        /** The constant named by the endpoint; a name this app doesn't know reads as CONTINUE. */
        fun from(name: String): ManeuverType =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: CONTINUE
    }
}
