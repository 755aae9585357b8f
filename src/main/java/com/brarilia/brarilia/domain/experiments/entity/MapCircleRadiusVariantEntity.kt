/*
 * The two map circle radius variants, each holding a fixed string value that identifies it.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class MapCircleRadiusVariantEntity(val value: String) {
    data object MapCircleRadiusVariantVisibleArea : MapCircleRadiusVariantEntity("circle-radius-visible-map-area")

    data object MapCircleRadiusVariantMainSearch : MapCircleRadiusVariantEntity("circle-radius-main-search")
}
