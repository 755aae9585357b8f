/*
 * Wraps one LoadUiModel as a BaseListItem for list use.
 */
package com.brarilia.brarilia.loadboard.adapter

import com.brarilia.brarilia.loadboard.model.LoadUiModel

class LoadOpenedItem (
    val load : LoadUiModel,
) : BaseListItem()
