/*
 * Wraps one LoadUiModel as a BaseListItem, shaped like LoadOpenedItem.
 */
package com.brarilia.brarilia.loadboard.adapter

import com.brarilia.brarilia.loadboard.model.LoadUiModel

class LoadSelectedItem (
    val load : LoadUiModel,
) : BaseListItem()
