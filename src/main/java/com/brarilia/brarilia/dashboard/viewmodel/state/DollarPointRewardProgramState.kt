package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel

/** The dollar-point rewards program: its points, or that the program is off for the driver. */
class DollarPointRewardProgramState(
    val dollarPointRewardProgram: DollarPointRewardProgramUiModel? = null,
    val isProgramDisabled: Boolean,
) : DashboardStateBase()
