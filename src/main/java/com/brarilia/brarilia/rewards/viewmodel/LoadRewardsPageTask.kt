package com.brarilia.brarilia.rewards.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Loads one page of the rewards list: the task that the rewards screen launches as the list nears its end. */
class LoadRewardsPageTask(
    private val viewModel: RewardsViewModel2,
    private val isRefreshing: Boolean,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchRewardsPage(isRefreshing, page)
}
