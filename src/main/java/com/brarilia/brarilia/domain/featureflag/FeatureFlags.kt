/*
 * Gathers the string keys used to look up feature flags, one constant per flag, so all callers
 * share one spelling of each key.
 */
package com.brarilia.brarilia.domain.featureflag

/**
 * Each member is a const string, so its text is inlined into callers at compile time.
 */
object FeatureFlags {
    const val TURN_BY_TURN_ENABLED = "android-turn-by-turn"
    const val OPTIMIZED_ROUTE = "android-optimized-route"
    const val NAVIGATION_TAB = "android-navigation-tab"
    const val ONBOARDING_DRIVER_RANGE_ENABLED = "android-onboarding-driver-distance"
    const val HIDE_ZERO_SAVINGS = "android-hide-zero-savings"
    /**
     * The key text differs from the constant name, so search by the string value when tracing this
     * flag.
     */
    const val SPEND_TAB_ENABLED = "android-release-msa"
    const val SURCHARGE_ENABLED = "android-show-surcharge-fee"
    const val BONUS_DISCOUNTS_ENABLED = "android-bonus-discounts"
    /**
     * The key says spending while the constant says savings, but only the string value is matched.
     */
    const val FLEET_SAVINGS_REPORT_ENABLED = "android-fleet-spending-report"
    /**
     * This is the only key here without the android- prefix, and it must be matched exactly as
     * written.
     */
    const val WEIGH_STATION_PUSH_NOTIF_TIME_TO_LIVE = "weigh-station-push-notif-time-to-live"
    const val WEIGH_STATION_LOCATION_REQUIRED = "android-weigh-stations-location-required"
    const val ZENDESK_ENABLED = "android-zendesk-enabled"
    const val ZENDESK_MESSAGING_ENABLED = "android-zendesk-messaging-enabled"
    const val LOCAL_RADAR_GEOFENCES = "android-local-radar-geofences"
    const val CLUSTERING_ENABLED = "android-clustering-enabled"
    const val DALRATIX_ENABLED = "android-dalratix-tracking"
    const val POST_MATCH_NAV_INTEGRATION = "android-post-match-nav-integration"
    const val NAVIGATION_FUEL_INTEGRATION = "android-navigation-fuel-integration"
    const val AMPLITUDE_SESSION_REPLAY_ENABLED = "android-amplitude-session-replay-enabled"
    const val DOLLAR_POINT_REWARDS_PROGRAM_ENABLED = "android-dollar-point-rewards-program"
    const val CHECKOUT_FORCE_LOCATION = "android-checkout-force-location"
    const val MAP_FORCE_LOCATION = "android-map-force-location"
    const val DEFAULT_ZOOM_LEVEL_DRIVER_DISTANCE_TYPE = "android-default-zoom-level-driver-distance-type"
    const val TRUCK_STOP_SEEN_TRACKING_ENABLED = "android-truck-stop-seen-tracking"
    const val PRICE_FORECAST_ENABLED = "android-price-forecasting"
    const val PURCHASE_LOCK_ENABLED = "android-purchase-lock"
    /**
     * This key mixes hyphens and underscores, and lookups are exact string matches, so every
     * character matters.
     */
    const val PURCHASE_LOCK_PIN_VERIFICATION_ENABLED = "android-purchase-lock_pin_verification"
    const val LOAD_BOARD_ENABLED = "android-load-board"
    const val ADMIN_TOOLS_ENABLED = "android-admin-tools"
    const val LOAD_BOARD_AI_ENABLED = "android-load-board-ai"
    const val HOW_BRARILIA_WORKS_TOOLTIP = "android-how-brarilia-works-tooltip"
    const val HOW_FUEL_CODES_WORK_TOOLTIP = "android-how-fuel-codes-work-tooltip"
}
