package com.brarilia.brarilia.onboarding.state

/**
 * Why an app link fell back to the main screen: what it pointed at was not found. The main screen
 * says which.
 */
enum class AppLinkNotFoundReason {
    WEIGH_STATION_NOT_FOUND,
    TRUCK_STOP_NOT_FOUND,
    RECEIPT_NOT_FOUND,
}
