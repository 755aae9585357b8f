/*
 * Lists the three shipment option values: personal, business and other.
 */
package com.brarilia.brarilia.domain.msa.model

enum class ShipmentOption {
    PERSONAL, BUSINESS, OTHER
}
