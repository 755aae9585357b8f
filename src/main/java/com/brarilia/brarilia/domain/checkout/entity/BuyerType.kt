package com.brarilia.brarilia.domain.checkout.entity

/**
 * Distinguishes the two buyer kinds, DRIVER and FLEET, carrying no other data.
 */
enum class BuyerType {
    DRIVER,
    FLEET
}
