/*
 * A place-name query with a PlaceType filter, ALL by default, and place ids to exclude, none by
 * default.
 */
package com.brarilia.brarilia.domain.geoservices.repository.params

data class PlaceSearchParams(
    val name: String,
    val type: PlaceType = PlaceType.ALL,
    val excludedPlaceIds: List<String> = listOf()
) {
    enum class PlaceType {
        ALL,
        CITY
    }
}
