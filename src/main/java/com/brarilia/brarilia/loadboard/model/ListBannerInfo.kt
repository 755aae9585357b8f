/*
 * Describes a list banner by variant, style, string-resource text and optional action.
 */
package com.brarilia.brarilia.loadboard.model

import androidx.annotation.StringRes

data class ListBannerInfo(
    val type: BannerVariant,
    val style: BannerStyle,
    @StringRes val description: Int,
    val action: ListBannerAction?
) {

    /**
     * Shortcut for a banner without an action, fixed to the SubtleCompact variant.
     */
    constructor(style: BannerStyle, description: Int) : this(
        type = BannerVariant.SubtleCompact,
        style = style,
        description = description,
        action = null
    )

}
