package com.brarilia.brarilia.location.viewmodel.state

import com.brarilia.brarilia.location.model.LocationModel

/**
 * Nothing to show: no query results and no shortcut.
 */
object IdleSearchState : LocationUiState() {
    override fun toString(): String = "Idle"
}

/**
 * A search that found nothing.
 */
object NoResultsState : LocationUiState() {
    override fun toString(): String = "NoResults"
}

/**
 * The results of a typed query.
 */
data class SearchResultsState(val results: List<LocationModel>) : LocationUiState()
