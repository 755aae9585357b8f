/*
 * Holds the text, font, text colour, text size and optional box colour for a label, each given as
 * a resource id.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes

data class TextOptions(
    val text: String,
    @FontRes val fontType: Int,
    @ColorRes val textColor: Int,
    @DimenRes val textSize: Int,
    @ColorRes val boxColor: Int?,
)
