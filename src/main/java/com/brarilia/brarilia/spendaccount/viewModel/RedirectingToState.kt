/*
 * An event naming a redirect target by a title that may be null.
 */
package com.brarilia.brarilia.spendaccount.viewModel

data class RedirectingToState(val title: String?) : SpendAccountEventBase() {
    override fun toString(): String = "RedirectingTo(title=$title)"
}
