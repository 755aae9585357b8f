/*
 * Shipping stages a card can be in, ending in delivery, return or failure.
 */
package com.brarilia.brarilia.domain.card.entity

enum class ShipmentStatus {
    PENDING,
    ORDERED,
    SHIPPED,
    DELIVERED,
    RETURNED,
    SHIPMENT_FAILED
}
