/*
 * Chooses which list getBookingIntents returns: booked or quoted intents.
 */
package com.brarilia.brarilia.domain.loadboard.repository

enum class BookingIntentListType {
    BOOKED,
    QUOTED
}
