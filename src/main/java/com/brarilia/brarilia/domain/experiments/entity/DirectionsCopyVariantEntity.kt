/*
 * The two directions copy variants, each holding its fixed string identifier.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class DirectionsCopyVariantEntity(val value: String) {
    data object Control : DirectionsCopyVariantEntity("directions")

    data object TruckRoute : DirectionsCopyVariantEntity("truck-route")
}
