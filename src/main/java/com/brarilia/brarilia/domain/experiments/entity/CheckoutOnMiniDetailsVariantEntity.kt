/*
 * Defines the two variants of the checkout-on-mini-details experiment, each tagged with the string
 * that identifies it.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class CheckoutOnMiniDetailsVariantEntity(val value: String) {
    data object Control : CheckoutOnMiniDetailsVariantEntity("hide-checkout-on-mini-details")
    data object ShowGetFuelCode : CheckoutOnMiniDetailsVariantEntity("show-checkout-on-mini-details")
}
