package com.brarilia.brarilia.location.model

import androidx.annotation.StringRes
import com.brarilia.brarilia.R

/**
 * The section headers of the location list, each with its label.
 */
enum class HeaderType(@StringRes val stringRes: Int) {
    RECENT_SEARCHES(R.string.title_recent_searches),
    CITY(R.string.title_cities),
    ADDRESS(R.string.title_addresses),
    TRUCK_STOPS(R.string.title_truck_stops),
}
