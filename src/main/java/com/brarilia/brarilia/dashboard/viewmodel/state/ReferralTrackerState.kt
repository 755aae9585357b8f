/*
 * Dashboard state variant that holds the reward stage model for the referral tracker.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import com.brarilia.brarilia.referral.model.RewardStagesUIModel

class ReferralTrackerState(
    @JvmField val referralTrackerStages: RewardStagesUIModel
) : DashboardStateVariant()
