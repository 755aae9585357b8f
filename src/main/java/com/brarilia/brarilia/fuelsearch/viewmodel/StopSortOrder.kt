package com.brarilia.brarilia.fuelsearch.viewmodel

/**
 * How a list of truck stops is ordered.
 */
enum class StopSortOrder {
    BEST_PRICE,
    DISTANCE,
    LAST_VISIT,
}
