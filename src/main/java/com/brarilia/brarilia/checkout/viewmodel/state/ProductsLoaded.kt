package com.brarilia.brarilia.checkout.viewmodel.state

import java.util.ArrayList

/**
 * Typed as ArrayList, so callers holding a plain List must convert first.
 */
internal class ProductsLoaded(
    val products: ArrayList<CartItemUiModel>
): ProductsState()
