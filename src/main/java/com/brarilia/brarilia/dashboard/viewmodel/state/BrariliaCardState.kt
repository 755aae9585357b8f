/*
 * Two payload-free outcomes marking whether a Brarilia card is available.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

sealed class BrariliaCardState {
    object Available : BrariliaCardState()
    object Unavailable : BrariliaCardState()
}
