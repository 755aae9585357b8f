/*
 * A ViewState subtype pairing an item id with an isSelected flag.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

internal class ItemSelectionChanged(
    val itemId: String,
    val isSelected: Boolean
): ViewState()
