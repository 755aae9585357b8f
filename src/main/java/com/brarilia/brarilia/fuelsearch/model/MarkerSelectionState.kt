package com.brarilia.brarilia.fuelsearch.model

/**
 * Whether a truck-stop pin on the map is the selected one.
 */
enum class MarkerSelectionState {
    SELECTED,
    UNSELECTED,
}
