/*
 * Marks the current owner as a beneficial owner and then moves the navigation graph on to the
 * total-owners screen, as a Unit callback bound to an MsaDoYouOwnFragment. The work is launched as
 * a coroutine on the IO dispatcher inside the view model's scope and registered with the view
 * model under a fixed key; navigation happens right away without waiting for that coroutine.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerLambda;
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SetBeneficialOwnerAction implements Function0<Unit> {
    public final int variant;
    public final MsaDoYouOwnFragment fragment;

    public SetBeneficialOwnerAction(MsaDoYouOwnFragment msaDoYouOwnFragment, int i) {
        this.variant = i;
        this.fragment = msaDoYouOwnFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                BeneficialOwnerViewModel viewModel = this.fragment.getViewModel();
                // getClass makes a null view model fail here with NullPointerException before any
                // job is launched.
                viewModel.getClass();
                // The job is tied to viewModelScope, so it is cancelled when the view model is
                // cleared, even if the screen has already navigated away.
                viewModel.addJob("setOwnerAsBeneficialOwner",
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new BeneficialOwnerLambda(viewModel, null, 1)));
                // Runs immediately after launch returns, so the next screen may appear before the
                // owner update has finished.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_owner_to_total_owners, null);
                return Unit.INSTANCE;
            default:
                BeneficialOwnerViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.getClass();
                // Identical to variant 0 except that the lambda receives 2 instead of 1 as its
                // last argument.
                viewModel2.addJob("setOwnerAsBeneficialOwner",
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new BeneficialOwnerLambda(viewModel2, null, 2)));
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_owner_to_total_owners, null);
                return Unit.INSTANCE;
        }
    }
}
