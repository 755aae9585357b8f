package com.brarilia.brarilia.onboarding.state

/**
 * Why an app link fell back to the main screen: the weigh station, truck stop or receipt it named
 * was not found. The main screen shows the matching not-found message before it opens.
 */
enum class AppLinkNotFoundReason {
    WEIGH_STATION_NOT_FOUND,
    TRUCK_STOP_NOT_FOUND,
    RECEIPT_NOT_FOUND,
}
