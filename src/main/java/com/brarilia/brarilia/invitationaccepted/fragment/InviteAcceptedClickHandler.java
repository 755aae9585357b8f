package com.brarilia.brarilia.invitationaccepted.fragment;

import androidx.lifecycle.i1;

import com.brarilia.brarilia.invitationaccepted.viewmodel.InvitationAcceptedViewModel;
import com.brarilia.brarilia.invitationaccepted.viewmodel.LoadEarnsAmountLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;
import kotlinx.coroutines.CoroutineDispatcher;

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
				InvitationAcceptedViewModel invitationAcceptedViewModel = (InvitationAcceptedViewModel) this.fragment.viewModel.getValue();
				kotlinx.coroutines.CoroutineScope viewModelScope = i1.i(invitationAcceptedViewModel);
				e dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
				// The job is launched and registered under "load-earns" before dismiss() runs.
				// That way the request is already handed to the view model when the fragment goes
				// away.
				invitationAcceptedViewModel.launchJob("load-earns", g0.q(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), null, new LoadEarnsAmountLambda(invitationAcceptedViewModel, null), 2));
				this.fragment.dismiss();
				return Unit.INSTANCE;
			default:
				InvitationAcceptedFragment.Companion.getClass();
				this.fragment.dismiss();
				return Unit.INSTANCE;
		}
	}
}
