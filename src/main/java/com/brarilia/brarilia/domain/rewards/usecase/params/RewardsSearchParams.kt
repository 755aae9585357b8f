/*
 * Rewards search paging, defaulting to page 1 and 20 items per page.
 */
package com.brarilia.brarilia.domain.rewards.usecase.params

data class RewardsSearchParams(
    val page: Int = 1,
    val perPage: Int = 20
)
