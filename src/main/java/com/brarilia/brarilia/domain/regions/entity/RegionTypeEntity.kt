/*
 * Fixed set of region types, used as codes when searching regions.
 */
package com.brarilia.brarilia.domain.regions.entity

enum class RegionTypeEntity {
    MOUNTAIN_WEST,
    SOUTHWEST,
    MIDWEST,
    SOUTHEAST,
    NORTHEAST,
    PACIFIC
}
