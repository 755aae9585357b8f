package com.brarilia.brarilia.data.session.datasource.local

/**
 * Key to query app version
 */
private const val APP_VERSION = "client-version-key"

/**
 * Key to query [BackgroundPermissionRetryEntity] last seen date
 */
private const val BACKGROUND_LOCATION_UPSELL_LAST_SEEN = "background-locations-last-seen"

/**
 * Key to query [BackgroundPermissionRetryEntity] retry count
 */
private const val BACKGROUND_LOCATION_UPSELL_RETRY_COUNT = "background-locations-retry-count"

/**
 * Key to query if the background location upsell was denied
 */
private const val BACKGROUND_LOCATION_UPSELL_DENIED = "background-location-denied"

/**
 * Key to query [PreregisteredUserEntity]
 */
private const val PRE_REGISTERED_USER = "temporal_user_info"

/**
 * Key to query [DriverTypeEntity]
 */
private const val DRIVER_TYPE = "initial-driver-type"

/**
 * Key to query the saved default [MapStyle].
 */
private const val DEFAULT_MAP_STYLE = "map_view"

/**
 * Key to query [WhatBringsYouHere]
 */
private const val ONBOARDING_WHAT_BRINGS_YOU_HERE = "onboarding-what-brings-you-here"

/**
 * Key to query [ProgressiveSignupStepEntity]
 */
private const val PROGRESSIVE_SIGN_UP_STEP = "partial_payment_stage"

/**
 * Key to know if the user has clicked fuel mode.
 */
private const val HAS_CLICKED_FUEL_MODE = "has-clicked-fuel-mode"

/**
 * Key to know if the user has clicked park mode.
 */
private const val HAS_CLICKED_PARK_MODE = "has-clicked-park-mode"

/**
 * Key to know if the user has clicked weigh mode.
 */
private const val HAS_CLICKED_WEIGH_MODE = "has-clicked-weigh-mode"

/**
 * Key to know if the user has seen the truck stop list drawer.
 */
private const val TRUCK_STOP_LIST_DRAWER_SEEN = "is-first-search"

/**
 * Key to query the onboarding completion state
 */
private const val ON_BOARDING_COMPLETED = "on-boarding-state"

/**
 * Key to query the onboarding experiment variant
 */
private const val ON_BOARDING_EXPERIMENT_VARIANT = "on_boarding_variant"

/**
 * Key to query the onboarding [PaymentMethodSelectionStateEntity].
 */
private const val ON_BOARDING_PAYMENT_METHOD_SELECTION = "payment_selection_state"

/**
 * Key to query environment entity.
 */
private const val SELECTED_ENVIRONMENT = "selected-environment"

/**
 * Key to query the referral code
 */
private const val REFERRAL_CODE = "temporal_referral_code"

/**
 * Key to query if the referral tracker was dismissed
 */
private const val REFERRAL_TRACKER_DISMISSED = "has_dismissed_referral_tracker"

/**
 * Key to query the referral explainer dismissal date
 */
private const val REFERRAL_EXPLAINER_DISMISSAL_DATE = "referral-last-skip-date"

/**
 * Key to store/query to [UserEntity].
 */
private const val USER = "user-account"

/**
 * Key to store/query to [AuthenticationCredentialsEntity].
 */
private const val USER_CREDENTIALS = "session-credentials"

/**
 * Key to query if the first payment method was added.
 */
private const val FIRST_PAYMENT_METHOD_ADDED = "should-notify-fist-payment"

/**
 * Key to query if the complete profile upsell was dismissed.
 */
private const val COMPLETE_PROFILE_UPSELL_DISMISSED = "cancel_complete_profile"

/**
 * Key to query the complete profile upsell dismissal date.
 */
private const val COMPLETE_PROFILE_UPSELL_DISMISSAL_DATE = "skip_complete_profile"

/**
 * Key to store the token used to send push notifications.
 */
private const val PUSH_NOTIFICATIONS_TOKEN = "user-push-player-id"

/**
 * Key to query Dalratix UUID.
 */
private const val DALRATIX_UUID = "dalratix-uuid"

/**
 * Key to query the Zendesk JWT.
 */
private const val ZENDESK_JWT_TOKEN = "zendesk-jwt-token"

/**
 * Key to query last seen date for the push notifications upsell
 */
private const val PUSH_NOTIFICATIONS_UPSELL_LAST_SEEN = "last-seen-date-notifications-upsell"

/**
 * Key to query if the carrier info has been verified
 */
private const val HAS_VERIFIED_CARRIER_INFO = "has-verified_carrier_info"

/**
 * Key to query [TruckEquipmentListEntity]
 */
private const val TRUCK_EQUIPMENT_LIST = "truck-equipment-list"

/**
 * Key to query the truck fuel tank size
 */
private const val TRUCK_FUEL_TANK_SIZE = "truck-fuel-tank-size"

/**
 * Key to query the truck miles per gallon
 */
private const val TRUCK_FUEL_TANK_MPG = "truck-fuel-tank-mpg"

/**
 * Key to query [DriverRangeEntity]
 */
private const val DRIVER_RANGE = "initial-driver-range-type"

/**
 * Key to query [GooglePayOptInStateEntity]
 */
private const val GOOGLE_PAY_OPT_IN_STATE = "google_pay_opt_in_state"

/**
 * Key to query the time saver route tooltip last seen date
 */
private const val TIME_SAVER_ROUTE_TOOLTIP_LAST_SEEN = "time-saver-route-tt-last-seen"

/**
 * Key to query the time saver route tooltip retry count
 */
private const val TIME_SAVER_ROUTE_TOOLTIP_RETRY_COUNT = "time-saver-route-tt-retry-count"

/**
 * Key to query the cost saver route tooltip last seen date
 */
private const val COST_SAVER_ROUTE_TOOLTIP_LAST_SEEN = "cost-saver-route-tt-last-seen"

/**
 * Key to query the cost saver route tooltip retry count
 */
private const val COST_SAVER_ROUTE_TOOLTIP_RETRY_COUNT = "cost-saver-route-tt-retry-count"

/**
 * Key to query the how brarilia works tooltip last seen date
 */
private const val HOW_BRARILIA_WORKS_TOOLTIP_LAST_SEEN = "how-mf-works-tt-last-seen"

/**
 * Key to query the how brarilia works tooltip retry count
 */
private const val HOW_BRARILIA_WORKS_TOOLTIP_RETRY_COUNT = "how-mf-works-tt-retry-count"

/**
 * Key to query the how fuel codes work tooltip last seen date
 */
private const val HOW_FUEL_CODES_WORK_TOOLTIP_LAST_SEEN = "how-fcs-work-tt-last-seen"

/**
 * Key to query the how fuel codes work tooltip retry count
 */
private const val HOW_FUEL_CODES_WORK_TOOLTIP_RETRY_COUNT = "how-fcs-work-tt-retry-count"

/**
 * Key to query the optimize my route tooltip last seen date
 */
private const val OPTIMIZE_MY_ROUTE_TOOLTIP_LAST_SEEN = "optimize-my-route-tt-last-seen"

/**
 * Key to query the optimize my route tooltip retry count
 */
private const val OPTIMIZE_MY_ROUTE_TOOLTIP_RETRY_COUNT = "optimize-my-route-tt-retry-count"

/**
 * True if the user performed an action to finish the brarilia card explainer dialog,
 * or if the user checked the don't show again.
 */
private const val BRARILIA_CARD_FAQ_DIALOG_VIEWED = "brarilia-card-faq-dialog-viewed"

/**
 * Key to query the navigation educational views count
 */
private const val NAVIGATION_EDUCATIONAL_VIEWS = "navigation-educational-views"

/**
 * Key to query the [PhoneNumberVerificationState].
 */
private const val PHONE_NUMBER_VERIFICATION_STATE = "phone_verification_state"
