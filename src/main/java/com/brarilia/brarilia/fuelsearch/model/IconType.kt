package com.brarilia.brarilia.fuelsearch.model

import androidx.annotation.DrawableRes
import com.brarilia.brarilia.R

/**
 * The end of a planned route a location row stands for, with the icon the row shows.
 */
enum class IconType(@DrawableRes val iconResId: Int) {
    ORIGIN(R.drawable.ic_origin),
    DESTINATION(R.drawable.ic_destination),
}
