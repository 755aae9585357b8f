/*
 * The three product kinds used by checkout: card, cash and fuel code.
 */
package com.brarilia.brarilia.domain.checkout.entity

enum class ProductType {
    BRARILIA_CARD,
    BRARILIA_CASH,
    FUEL_CODE
}
