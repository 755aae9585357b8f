/*
 * Wraps one finished location search result as a LocationSearchOutcome that prints as
 * Completed(result=...).
 */
package com.brarilia.brarilia.location.viewmodel.state

import com.brarilia.brarilia.location.model.LocationSearchResult

data class CompletedState(val result: LocationSearchResult) : LocationSearchOutcome() {
    override fun toString(): String = "Completed(result=$result)"
}
