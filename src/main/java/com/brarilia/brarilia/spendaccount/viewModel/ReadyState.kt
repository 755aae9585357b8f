/*
 * A load state holding a list whose element type is unknown.
 */
package com.brarilia.brarilia.spendaccount.viewModel

data class ReadyState(val list: List<*>) : SpendAccountLoadState() {
    override fun toString(): String = "Ready(list=$list)"
}
