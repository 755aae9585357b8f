/*
 * Handles taps on the MSA application summary screen as a Kotlin Function0, with the int action
 * picking the response. Actions 0 to 3 open an FAQ, privacy or terms page through the fragment's
 * openWebPage. Any other action submits the auto-pay step and leaves the screen.
 */
package com.brarilia.brarilia.spendaccount.onboarding;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayChoiceCoroutine;
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SummaryClickHandler implements Function0<Unit> {
    /**
     * The values are 0 for the auto-pay FAQ, 1 for the smart card FAQ, 2 for the privacy policy
     * and 3 for the terms of use. Any other value, such as 4 or -1, takes the submit path.
     */
    public final int action;
    public final MsaApplicationSummaryFragment fragment;

    public SummaryClickHandler(MsaApplicationSummaryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch(action) {
            case 0:
                fragment.openWebPage(R.string.faq_msa_auto_pay_url);
                break;
            case 1:
                fragment.openWebPage(R.string.faq_msa_smart_card_url);
                break;
            case 2:
                fragment.openWebPage(R.string.privacy_policy_url);
                break;
            case 3:
                fragment.openWebPage(R.string.terms_of_use_url);
                break;
            default:
                // submit the auto-pay choice in the background, then move on to the processing screen
                BeneficialOwnerViewModel viewModel = fragment.getViewModel();
                // The checkbox is read at the moment of the tap, so later changes to it are not
                // sent.
                boolean autoPay = fragment.getBinding().autoPayCheckBox.isChecked();
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // The job runs on the IO dispatcher in viewModelScope, so it keeps going after
                // navigation but is cancelled when the ViewModel is cleared. The job is registered
                // through launchJob under the key collectAutoPay.
                viewModel.launchJob("collectAutoPay", BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new AutoPayChoiceCoroutine(viewModel, autoPay)));
                // Navigation starts right after the launch and does not wait for the job to
                // finish.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_summary_to_processing, null);
                break;
        }

        return Unit.INSTANCE;
    }
}
