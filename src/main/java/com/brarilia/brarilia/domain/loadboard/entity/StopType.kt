package com.brarilia.brarilia.domain.loadboard.entity

/**
 * LoadBoardStop parcels these constants by name.
 */
enum class StopType {
    PICKUP,
    DROPOFF
}
