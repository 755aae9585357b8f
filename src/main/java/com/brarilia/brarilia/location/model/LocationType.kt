package com.brarilia.brarilia.location.model

import androidx.annotation.DrawableRes
import com.brarilia.brarilia.R

/**
 * The kind of a searched place, with the icon its row shows.
 */
enum class LocationType(@DrawableRes val iconRes: Int) {
    CITY(R.drawable.ic_city),
    ADDRESS(R.drawable.ic_address),
}
