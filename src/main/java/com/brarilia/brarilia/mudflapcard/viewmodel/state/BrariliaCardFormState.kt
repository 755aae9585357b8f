/*
 * These are the card form states: only Failure carries data, an optional message, while the other
 * four are singletons.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel.state

sealed class BrariliaCardFormState {
    object Enabled : BrariliaCardFormState()
    object Disabled : BrariliaCardFormState()
    object Loading : BrariliaCardFormState()
    object Successful : BrariliaCardFormState()
    class Failure(val message: String? = null) : BrariliaCardFormState()
}
