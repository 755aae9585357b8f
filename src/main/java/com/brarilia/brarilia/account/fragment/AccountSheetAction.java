/*
 * Runs the two actions of ReferralCodeDialog, picked by a fixed id. Id 0 closes the dialog. Any
 * other id starts saving the referral code through the dialog's ReferralViewModel and leaves the
 * dialog open.
 */
package com.brarilia.brarilia.account.fragment;

import androidx.lifecycle.i1;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;

public final class AccountSheetAction implements Function0 {
    public final ReferralCodeDialog sheet;
    public final int $id$;

    public AccountSheetAction(ReferralCodeDialog referralCodeDialog, int i) {
        this.$id$ = i;
        this.sheet = referralCodeDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$id$;
        ReferralCodeDialog referralCodeDialog = this.sheet;
        switch (i) {
            case 0:
                AccountSheetCompanion accountSheetCompanion = ReferralCodeDialog.Companion;
                referralCodeDialog.dismiss();
                return Unit.INSTANCE;
            default:
                AccountSheetCompanion accountSheetCompanion2 = ReferralCodeDialog.Companion;
                // Reading viewModelLazy creates the view model on first access, so the first save
                // request can be what builds it.
                JobsViewModel viewModel = (ReferralViewModel) referralCodeDialog.viewModelLazy.getValue();
                // The save's handle is recorded in the view model under the key saveReferralCode.
                viewModel.trackJob("saveReferralCode",
                        g0.q(i1.i(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new androidx.compose.animation.core.i1(viewModel, null, 25), 2));
                return Unit.INSTANCE;
        }
    }
}
