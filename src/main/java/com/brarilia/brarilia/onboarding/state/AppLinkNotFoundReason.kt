package com.brarilia.brarilia.onboarding.state

/**
 * Why an app link fell back to the main screen: what it named was not found. The main screen is
 * opened with the matching "not found" message (deeplink/extension/AppLinkNavigator).
 */
enum class AppLinkNotFoundReason {
    WEIGH_STATION_NOT_FOUND,
    TRUCK_STOP_NOT_FOUND,
    RECEIPT_NOT_FOUND,
}
