/*
 * A ViewState subtype carrying only the id of one item.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

internal class CartItemSelected(
    val itemId: String
): ViewState()
