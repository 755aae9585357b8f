package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Which search field a place search was typed into.
 */
enum class SearchOrigin {
    LOCATION,
    ORIGIN,
    DESTINATION,
}
