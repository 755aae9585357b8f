package com.brarilia.brarilia.invitationaccepted.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves two click actions. Any kind other than 0 falls to the dismiss-only branch.
 */
public final class InviteAcceptedClickHandler implements Function0 {
	public final int kind;
	public final InvitationAcceptedFragment fragment;

	public InviteAcceptedClickHandler(InvitationAcceptedFragment invitationAcceptedFragment, int i) {
		this.kind = i;
		this.fragment = invitationAcceptedFragment;
	}

	@Override
	public final Object invoke() {
		// 0: reload earnings and dismiss, otherwise just dismiss
		switch (this.kind) {
			case 0:
				InvitationAcceptedFragment.Companion.getClass();
				// The view model's "load-earns" job is launched before dismiss() runs. That way the
				// request is already handed to the view model when the fragment goes away.
				this.fragment.getViewModel().loadEarnsAmount();
				this.fragment.dismiss();
				return Unit.INSTANCE;
			default:
				InvitationAcceptedFragment.Companion.getClass();
				this.fragment.dismiss();
				return Unit.INSTANCE;
		}
	}
}
