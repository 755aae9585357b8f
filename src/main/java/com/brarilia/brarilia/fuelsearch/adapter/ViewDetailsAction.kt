/*
 * Wraps one truck stop as a view-details request sent through an adapter callback.
 */
package com.brarilia.brarilia.fuelsearch.adapter

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class ViewDetailsAction(val truckStop: TruckStopMinimalUiModel): SearchAdapterBase() {
    /**
     * Equality depends only on truckStop, so two actions for the same stop compare equal and share
     * a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewDetailsAction) return false

        if (truckStop != other.truckStop) return false

        return true
    }

    override fun hashCode(): Int {
        return truckStop.hashCode()
    }

    override fun toString(): String {
        return "ViewDetails(truckStop=$truckStop)"
    }


}
