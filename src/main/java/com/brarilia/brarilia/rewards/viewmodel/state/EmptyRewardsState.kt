package com.brarilia.brarilia.rewards.viewmodel.state

/** The rewards list has no rewards to show (an empty or missing page). */
object EmptyRewardsState : RewardsState()
