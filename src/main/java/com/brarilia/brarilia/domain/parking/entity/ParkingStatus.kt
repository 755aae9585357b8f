/*
 * Parking availability levels, from A_LOT through FULL, plus NO_DATA.
 */
package com.brarilia.brarilia.domain.parking.entity

enum class ParkingStatus {
    A_LOT,
    SOME,
    FULL,
    NO_DATA
}
