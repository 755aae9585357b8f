/*
 * Lists three payment kinds, and their declaration order sets each constant's ordinal.
 */
package com.brarilia.brarilia.domain.truckstops.entity.product

public enum class QuoteType {
    CARD,
    BANK_ACCOUNT,
    BRARILIA_CASH,
}
