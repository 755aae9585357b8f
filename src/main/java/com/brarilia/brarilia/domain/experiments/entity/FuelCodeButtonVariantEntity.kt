/*
 * The two fuel code button variants, each carrying its fixed string value.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class FuelCodeButtonVariantEntity(val value: String) {
    data object Control : FuelCodeButtonVariantEntity("slide-to-act")

    data object Tap : FuelCodeButtonVariantEntity("tap-button")
}
