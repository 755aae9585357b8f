package com.brarilia.brarilia.route.view

/** A stop of the route planner: its id, and a name to show (none unless given). */
interface NamedItem {

    val id: String

    /**
     * Returns null unless overridden, so callers must handle a missing name.
     */
    val name: String?
        get() = null
}
