/*
 * Enumerates six equipment types, with OTHER as the last constant.
 */
package com.brarilia.brarilia.domain.loadboard.entity

enum class Equipment {
    VAN,
    REEFER,
    FLATBED,
    AUTO_CARRIER,
    TANKER,
    OTHER
}
