/*
 * Holds either a label text in Success or NotFound, which carries nothing.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

sealed class BrariliaPayActionLabelState {
    class Success(val value: String): BrariliaPayActionLabelState()
    object NotFound: BrariliaPayActionLabelState()
}
