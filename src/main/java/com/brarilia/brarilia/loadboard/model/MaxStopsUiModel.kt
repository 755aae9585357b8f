package com.brarilia.brarilia.loadboard.model

/**
 * The stops filter: [number] is shown, [value] sent as max_number_of_stops; FOUR_PLUS sends none.
 */
enum class MaxStopsUiModel(val number: Int, val value: Int?) {
    ZERO(0, 0),
    ONE(1, 1),
    TWO(2, 2),
    THREE(3, 3),
    FOUR_PLUS(4, null),
}
