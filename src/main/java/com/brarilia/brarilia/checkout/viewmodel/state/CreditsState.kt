/*
 * Found holds the amount as a String, while NotFound carries no amount.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

sealed class CreditsState {
    class Found(val amount: String) : CreditsState()
    object NotFound : CreditsState()
}
