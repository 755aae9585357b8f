/*
 * Links a banner's string-resource label to the list item it acts on.
 */
package com.brarilia.brarilia.loadboard.model

import androidx.annotation.StringRes
import com.brarilia.brarilia.loadboard.adapter.BaseListItem

data class ListBannerAction (
    @StringRes val textId: Int,
    val action: BaseListItem
)
