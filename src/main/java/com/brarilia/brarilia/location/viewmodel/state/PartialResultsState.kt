package com.brarilia.brarilia.location.viewmodel.state

/**
 * Manages the state of partial results
 */
data class PartialResultsState(val items: List<Any>) : LocationUiState() {
    override fun toString(): String =
        "PartialResults(items=$items)"
}
