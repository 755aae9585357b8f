/*
 * A failure state carrying a message, printed as Failed(message=...).
 */
package com.brarilia.brarilia.spendaccount.viewModel

data class FailedState(val message: String) : SpendAccountViewModelState() {
    override fun toString(): String = "Failed(message=$message)"
}
