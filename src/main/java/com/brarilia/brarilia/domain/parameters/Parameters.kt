/*
 * Holds the string codes of configuration parameters, grouped by feature: smart referral,
 * promotions and purchases, recommended stops, referral tracker, map filters, push notification
 * upsell, the complete profile modal and phone verification. Lookups such as
 * ParametersRepository.getByCode take a code string, so a changed value no longer matches the
 * stored parameter even when the constant name stays the same.
 */
package com.brarilia.brarilia.domain.parameters

object Parameters {
    const val SMART_REFERRAL_ENABLED = "smart_referral_status"
    const val SMART_REFERRAL_MODAL_TITLE = "smart_referral_modal_title"
    /**
     * The constant name and its string differ here; lookups use only the string.
     */
    const val SMART_REFERRAL_MODAL_DESCRIPTION = "smart_referral_modal_copy"
    const val FIRST_PURCHASE_PROMO_CODE = "first_purchase_promotion_code"
    const val FIRST_PURCHASE_DISCOUNT = "first_purchase_discount"

    /**
     * This key has an android prefix, unlike the first-purchase keys in the group above.
     */
    const val PROMO_ENABLED = "android_promotion_status"
    const val FIRST_TIME_PURCHASE = "first_time_purchase"
    const val PROMO_MODAL_CONTENT = "promotion_modal_content"
    const val PROCEEDING_PURCHASES = "proceeding_purchases"
    const val GENERAL_PURCHASE_TIMESTAMP = "general_purchase_timestamp"
    const val WAITING_DAYS_AFTER_DISMISS = "waiting_days_after_dismiss"
    const val DAYS_TO_CLAIM_PROMO = "days_to_claim_promotion"
    const val CREDIT_CARD_PAYMENT_SURCHARGE_PERCENTAGE = "credit_card_payment_surcharge_percentage"

    const val RECOMMENDED_STOPS_ENABLED = "android_recommended_stops_category_status"
    const val TRUCK_STOP_PURCHASE_TIMESTAMP = "truck_stop_purchase_timestamp"
    const val FIRST_TOME_PROMO_INPUT = "first_time_promo_input_field"

    const val REFERRAL_TRACKER_ENABLED = "referral_tracker_status"
    const val REFERRAL_SMS_COPY = "referral_sms_copy"
    const val REFERRAL_TRACKER_EXTRA_BONUS = "referral_tracker_extra_bonus_value"

    const val MAP_FILTERS_ENABLED = "map_filter_status"

    const val PUSH_NOTIFICATIONS_UPSELL_DELAY = "push_notifications_upsell_delay_android"

    const val COMPLETE_PROFILE_MODAL_ENABLED = "complete_profile_modal_status"

    const val PHONE_VERIFICATION_ENABLED = "phone_verification_android_status"
}
