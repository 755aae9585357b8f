package com.brarilia.brarilia.fleet.viewmodel.state

/**
 * Refresh outcome carrying only text, and instances are compared by reference.
 */
class MessageState(val message: String) : FleetRefreshState()
