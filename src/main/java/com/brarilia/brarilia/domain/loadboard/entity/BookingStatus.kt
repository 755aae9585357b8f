/*
 * Enumerates booking states; BookingIntentEntity parcels its status by constant name.
 */
package com.brarilia.brarilia.domain.loadboard.entity

enum class BookingStatus {
    ACCEPTED,
    INITIALIZED,
    REJECTED,
    PENDING_ONBOARDING,
    PENDING_BROKER_RESPONSE,
    REJECTED_LOAD_UNAVAILABLE,
    ARCHIVED,
    UNKNOWN
}
