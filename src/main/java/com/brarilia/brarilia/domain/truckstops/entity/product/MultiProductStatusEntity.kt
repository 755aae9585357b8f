package com.brarilia.brarilia.domain.truckstops.entity.product

/**
 * Stored by name in the dynamic data table, so renaming a constant breaks rows already stored.
 */
enum class MultiProductStatusEntity {
    ENABLED,
    DISABLED
}
