/*
 * Referral invite item actions; Invite is the single variant, a singleton object holding no data.
 */
package com.brarilia.brarilia.dashboard.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel

sealed class ReferralInviteAction : Action<DashboardContentItemModel.ReferralInviteItem> {
    object Invite : ReferralInviteAction()
}
