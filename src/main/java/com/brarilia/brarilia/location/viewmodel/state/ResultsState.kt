package com.brarilia.brarilia.location.viewmodel.state

/**
 * Manages the state of location search results
 */
data class ResultsState(val items: List<Any>) : LocationUiState() {
    override fun toString(): String =
        com.google.android.datatransport.runtime.a.l("Results(items=", ")", items)
}
