/*
 * Holds the fallback onboarding variant and the fixed string keys that name each experiment, so
 * every key is spelled in exactly one place. The key strings are plain identifiers that other code
 * matches as written, and they follow no single naming style. Editing a value here changes which
 * experiment that constant refers to.
 */
package com.brarilia.brarilia.domain.experiments

import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity

object ExperimentSettings {
    /**
     * Fallback when no onboarding variant is chosen; ProgressiveSignUp is the only variant with
     * partial sign-up, and it also requires promo and sign-up.
     */
    val DEFAULT_ON_BOARDING_VARIANT = OnBoardingVariantEntity.ProgressiveSignUp

    const val CURRENT_ON_BOARDING_EXPERIMENT_KEY = "progressive-onboarding-dec-2021"
    const val THREE_D_SECURE_EXPERIMENT = "android-3ds-authentication-e1"
    const val SIGN_UP_VARIANT_KEY = "android-sign-up-variant"
    const val REFERRAL_SOURCES_VARIANT_KEY = "android-referral-sources-variant"
    const val DIRECTIONS_COPY_VARIANT_KEY = "android-directions-copy-variant"
    const val REFERRAL_UX_KEY = "android-referral_ux"
    const val MAP_CIRCLE_RADIUS_KEY = "android-circle-radius"
    const val FUEL_CODE_BUTTON_VARIANT_KEY = "android-fuel-code-button-variant"
    const val CHEAPEST_STOP_ON_TOP_KEY = "android-cheapest-stop-on-top"
    const val GOOGLE_PAY_FIRST_TIME_PURCHASERS = "android-google-pay-first-time-purchasers"
    const val GOOGLE_PAY_EXISTING_PURCHASERS = "android-google-pay-existing-purchasers"
    const val TRUCK_ROUTE_ON_MINI_DETAILS_VARIANT_KEY = "android-truck-route-on-mini-details-variant"
    const val TRUCK_STOPS_DETAILS_UPDATE_AND_NAV_UPSELL = "android-truck-stop-details-update-and-nav-upsell"
    const val MAP_ZOOM_LEVEL = "android-map-zoom-level"
    const val BOTTOM_NAVIGATION_VARIANT = "android-bottom-navigation-variant"
    const val ONBOARDING_MAGIC_MOMENT_KEY = "android-onboarding-magic-moment"
    const val NAV_ONBOARDING_KEY = "android-nav-onboarding"
}
