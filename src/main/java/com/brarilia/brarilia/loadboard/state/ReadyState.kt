package com.brarilia.brarilia.loadboard.state

import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem

/** Truck params hydrated and ready to be edited. */
data class ReadyState(
    val mpg: Float?,
    val equipment: List<PreferenceOptionItem>
) : LoadboardState() {

    /**
     * Prints as Ready(...) rather than the data-class default ReadyState(...).
     */
    override fun toString(): String = "Ready(mpg=$mpg, equipment=$equipment)"
}
