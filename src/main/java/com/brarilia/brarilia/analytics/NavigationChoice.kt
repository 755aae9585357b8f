package com.brarilia.brarilia.analytics

/** What the driver chose on the truck-route interstitial; sent by name. */
enum class NavigationChoice { BRARILIA_NAVIGATION, ANOTHER_APP, DISMISS }
