package com.brarilia.brarilia.loadboard.model

/**
 * The load-weight filter: [weight] is the limit shown (pounds), [value] the max_weight sent; MAX
 * sends none, so loads of any weight match.
 */
enum class LoadWeightUiModel(val weight: Int, val value: Int?) {
    LIGHT(10_000, 10_000),
    MEDIUM(25_000, 25_000),
    HEAVY(45_000, 45_000),
    MAX(48_000, null),
}
