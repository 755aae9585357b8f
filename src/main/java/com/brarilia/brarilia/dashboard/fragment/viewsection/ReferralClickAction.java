/*
 * Click action for the referral section. Both branches record an analytics event and then open
 * ReferralActivity from the section's fragment. Id 0 records StartInviteFlowDashboard, and any
 * other id records InviteFriend.inviteFriend.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

import android.content.Context;

import com.brarilia.brarilia.analytics.InviteFriend;
import com.brarilia.brarilia.analytics.StartInviteFlowDashboard;
import com.brarilia.brarilia.referral.ReferralActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferralClickAction implements Function0 {
    public final int actionId;
    public final ReferralBonusSection viewSection;

    public ReferralClickAction(ReferralBonusSection viewSection, int actionId) {
        this.actionId = actionId;
        this.viewSection = viewSection;
    }

    @Override
    public final Object invoke() {
        switch(this.actionId) {
            case 0: {
                // Tracking happens before the context check, so the event is recorded even when
                // the fragment is detached and nothing opens.
                this.viewSection.getFragment().getAnalytics().track(StartInviteFlowDashboard.INSTANCE);
                Context context = this.viewSection.getFragment().getContext();
                if(context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, ReferralActivity.class);
                }
                return Unit.INSTANCE;
            }
            // Every id other than 0, including negatives, lands here.
            default: {
                this.viewSection.getFragment().getAnalytics().track(InviteFriend.inviteFriend);
                Context context = this.viewSection.getFragment().getContext();
                if(context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, ReferralActivity.class);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
