package com.brarilia.brarilia.location.viewmodel.state

/**
 * Manages the state of location search results
 */
data class ResultsState(val items: List<Any>) : LocationUiState() {
    override fun toString(): String =
        "Results(items=$items)"
}
