/*
 * List filters for truck stops. getFilteredData picks one strategy from flags on the filter
 * entries, in priority order: new, top ten, favorites plus amenities, then plain amenities.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.extensions

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import kotlin.comparisons.compareValues

fun List<TruckStopMinimalEntity>.filterByAmenities(
    filters: List<AmenityEntity>
): List<TruckStopMinimalEntity> = filter { truckStopMinimalEntity ->
    truckStopMinimalEntity.amenities?.containsAll(filters) ?: false
}

fun List<TruckStopMinimalEntity>.filterByFavorites(): List<TruckStopMinimalEntity> =
    filter { truckStopMinimalEntity -> truckStopMinimalEntity.isFavorite == true }

fun List<TruckStopMinimalEntity>.getFilteredData(filters: List<AmenityEntity>): List<TruckStopMinimalEntity> {
    fun getFilteredData(
        data: List<TruckStopMinimalEntity>,
        filters: List<AmenityEntity>
    ): List<TruckStopMinimalEntity> {
        // Once a new or top-ten flag is present, every other filter, amenities included, is
        // ignored.
        if (filters.any { it.isNewFilter == true }) {
            return data.newToBrarilia()
        }
        if (filters.any { it.isTopTenFilter == true }) {
            return data.topTen()
        }
        if (filters.any { it.isFavoritesFilter == true }) {
            return data.filterByFavorites()
                .filterByAmenities(filters.filterNot { it.isFavoritesFilter ?: false })
        }
        return data.filterByAmenities(filters)
    }
    return getFilteredData(this, filters)
}

fun List<TruckStopMinimalEntity>.newToBrarilia(): List<TruckStopMinimalEntity> {
    return this.filter { truckStopMinimalEntity -> truckStopMinimalEntity.highlighted }

}

fun List<TruckStopMinimalEntity>.topTen(): List<TruckStopMinimalEntity> {
    // Sorts ascending by personalPrice; compareValues puts null prices first, and a list shorter
    // than ten comes back whole.
    return this.sortedWith(kotlin.Comparator { a, b ->
        compareValues(a.personalPrice(), b.personalPrice())
    }).take(10)
}
