/*
 * Backs the referral dialog's button callbacks for one ReferralDialogFragment, with kind choosing
 * the branch on each invoke call.
 */
package com.brarilia.brarilia.referral.fragment;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.referral.ReferralActivity;
import com.brarilia.brarilia.referral.viewmodel.ReferralViewModelTask;
import com.brarilia.brarilia.referral.viewmodel.SaveLastReferralSkipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ReferralDialogAction implements Function0<Unit> {

    /* Selects the callback: 0 opens the referral screen, otherwise the skip is saved. */
    public final int kind;

    public final ReferralDialogFragment fragment;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        ReferralDialogFragment referralDialogFragment = this.fragment;
        switch (i) {
            case 0:
                ReferralDialogCompanion referralDialogCompanion = ReferralDialogFragment.Companion;
                Context context = referralDialogFragment.getContext();
                // getContext returns null once the fragment is detached, so a late tap does
                // nothing instead of failing; this branch does not dismiss the dialog.
                if (context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, ReferralActivity.class);
                }
                return Unit.INSTANCE;
            default:
                SaveLastReferralSkipViewModel viewModel = referralDialogFragment.getViewModel().getValue();
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The save runs as a ReferralViewModelTask launched on the IO dispatcher in the
                // view model's scope, and the job is handed to addJob under the key
                // save-referral-skip, so it is tied to the view model rather than the fragment.
                viewModel.addJob("save-referral-skip",
                        BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new ReferralViewModelTask(viewModel)));
                // Dismissal follows the launch without waiting for it, so the dialog can close
                // while the save is still running.
                referralDialogFragment.dismiss();
                return Unit.INSTANCE;
        }
    }

    public ReferralDialogAction(ReferralDialogFragment referralDialogFragment, int i) {
        this.kind = i;
        this.fragment = referralDialogFragment;
    }
}
