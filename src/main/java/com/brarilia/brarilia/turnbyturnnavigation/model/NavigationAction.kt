package com.brarilia.brarilia.turnbyturnnavigation.model

/**
 * What a step trigger asks of the driver: the maneuver is coming up, the next step begins, or act
 * now. TakeAction is the first constant (NavigationActionMapping's switch map relies on it).
 */
enum class NavigationAction(val label: String) {
    TakeAction("TakeAction"),
    Approach("Approach"),
    NextStep("NextStep"),
}
