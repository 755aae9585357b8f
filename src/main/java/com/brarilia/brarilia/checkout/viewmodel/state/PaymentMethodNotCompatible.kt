/*
 * A DiscountState data class whose equality and hashing go by its nullable message.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

internal data class PaymentMethodNotCompatible(
    val message: String?
): DiscountState()
