/*
 * Error counterpart to LoadUiLoadedState under the same RefreshingState parent.
 */
package com.brarilia.brarilia.loadboard.state

/**
 * Unlike BookingsErrorState, the message is kept as a readable property.
 */
class LoadUiErrorState(val message: String) : RefreshingState()
