package com.brarilia.brarilia.rewards.viewmodel.state

/** No signed-in driver to read rewards from: the screen offers sign-up. */
object RewardsEmptyState : RewardsEvent()
