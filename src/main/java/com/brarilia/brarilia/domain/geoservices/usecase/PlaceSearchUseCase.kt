/*
 * Provides a shared helper for place-search use cases that drops places whose id matches any entry
 * of an exclusion list. Failed results and empty exclusion lists are left untouched.
 */
package com.brarilia.brarilia.domain.geoservices.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity

abstract class PlaceSearchUseCase {
    fun excludePlaceFromResult(
        result: Result<List<PlaceEntity>>,
        excludedPlaces: List<String>
    ): Result<List<PlaceEntity>> {
        // When there are no exclusions, the original Result object is returned rather than a
        // filtered copy.
        if (result is Result.Success && excludedPlaces.isNotEmpty()) {
            val filteredPlaces = result.data.filter {
                var matched = false
                // Each place is checked against the exclusions one by one; for example, excluded
                // [x] with ids [x, y] keeps only y.
                for (excludedPlace in excludedPlaces) {
                    if (excludedPlace == it.id) {
                        matched = true
                        break
                    }
                }
                return@filter matched.not()
            }
            return Result.Success(filteredPlaces)
        }
        return result
    }
}
