/*
 * Forwards an invite-code action for one EarningsItem to an optional listener: kind 0 sends an
 * InviteCodeAction, any other kind sends an InviteCodeClickAction, each built from the item's
 * invite code.
 */
package com.brarilia.brarilia.referral.adapter.viewholder;

import com.brarilia.brarilia.referral.adapter.action.InviteCodeAction;
import com.brarilia.brarilia.referral.adapter.action.InviteCodeClickAction;
import com.brarilia.brarilia.referral.adapter.model.EarningsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvitationActionHandler implements Function0<Unit> {

    /* Selects which action is sent to the listener. */
    public final int kind;

    public final Function1 listener;

    public final EarningsItem item;

    /**
     * Arguments put kind last, after the listener and the item.
     */
    public InvitationActionHandler(Function1 referralAdapterListener, EarningsItem earningsItem, int i) {
        this.kind = i;
        this.listener = referralAdapterListener;
        this.item = earningsItem;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Function1 function12 = this.listener;
                // A null listener makes invoke a no-op that still returns Unit; the item is read
                // only when a listener exists, so a null item fails only then.
                if (function12 != null) {
                    function12.invoke(new InviteCodeAction(this.item.getInviteCode()));
                }
                return Unit.INSTANCE;
            default:
                Function1 function13 = this.listener;
                if (function13 != null) {
                    function13.invoke(new InviteCodeClickAction(this.item.getInviteCode()));
                }
                return Unit.INSTANCE;
        }
    }
}
