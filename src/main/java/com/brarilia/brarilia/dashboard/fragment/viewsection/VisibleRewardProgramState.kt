/*
 * Holds the reward-program model to display; toString prints Visible(rewardProgram=...) instead of
 * the data-class name.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.bumptech.glide.d
import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel

data class VisibleRewardProgramState(val rewardProgram: DollarPointRewardProgramUiModel) : d() {
    override fun toString(): String = "Visible(rewardProgram=$rewardProgram)"
}
