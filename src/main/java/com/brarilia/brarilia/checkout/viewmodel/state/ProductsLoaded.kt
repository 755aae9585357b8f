/*
 * A SuccessState subtype holding its products in a mutable java.util.ArrayList rather than a
 * read-only List.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.truckstop.model.ProductUiModel

import java.util.ArrayList

internal class ProductsLoaded(
    val products: ArrayList<ProductUiModel>
): SuccessState()
