package com.brarilia.brarilia.domain.truckstops.usecase.params

/**
 * Encapsulate filtering options for truck stops.
 */
class TruckStopFilterParams(val sortOption: SortOption) {
    /**
     * Sealed, so a when covering these three objects needs no else branch.
     */
    sealed class SortOption {
        object Price: SortOption()
        object Distance: SortOption()
        object None: SortOption()
    }
}
