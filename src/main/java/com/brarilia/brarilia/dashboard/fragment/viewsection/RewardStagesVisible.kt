package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.amplitude.experiment.storage.e
import com.brarilia.brarilia.referral.model.RewardStagesUIModel

/**
 * Holds one RewardStagesUIModel. Equality and copy come from that field, and toString labels it
 * Visible.
 */
data class RewardStagesVisible(val rewardStages: RewardStagesUIModel) : e() {

    override fun toString(): String = "Visible(rewardStages=$rewardStages)"
}
