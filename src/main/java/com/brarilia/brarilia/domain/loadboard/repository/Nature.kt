/*
 * Kind of booking intent; CreateBookingParams parcels it by constant name.
 */
package com.brarilia.brarilia.domain.loadboard.repository

enum class Nature {
    BOOKING,
    QUOTE
}
