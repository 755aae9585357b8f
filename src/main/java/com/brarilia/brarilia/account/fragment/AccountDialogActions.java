/*
 * Runs the three button actions of CarrierCollectorDialog against its CompleteProfileViewModel,
 * chosen by a fixed id. Id 0 saves the entered carrier details on the IO dispatcher inside the
 * view model's own scope and leaves the dialog open. Id 1 snoozes the upsell and any other id
 * dismisses it, each in the view model's external scope, and both close the dialog right away
 * without waiting for that work.
 */
package com.brarilia.brarilia.account.fragment;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountDialogActions implements Function0<Unit> {
    public final CarrierCollectorDialog fragment;
    /**
     * 0 saves, 1 snoozes, and any other value, such as 2, dismisses the upsell.
     */
    public final int $id$;

    public AccountDialogActions(CarrierCollectorDialog carrierCollectorDialog, int i) {
        this.$id$ = i;
        this.fragment = carrierCollectorDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.$id$;
        CarrierCollectorDialog carrierCollectorDialog = this.fragment;
        switch (i) {
            case 0:
                CompleteProfileViewModel viewModel = carrierCollectorDialog.getViewModel();
                // The launched job is registered under its key
                viewModel.registerJob("saveInfo",
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.saveInfo(continuation)));
                return Unit.INSTANCE;
            case 1:
                CompleteProfileViewModel viewModel2 = carrierCollectorDialog.getViewModel();
                // The snooze is launched in the external scope rather than viewModelScope, and the
                // dismiss call below does not wait for it to finish.
                BuildersKt.launch(viewModel2.getExternalScope(), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel2.snoozeUpsell(continuation));
                carrierCollectorDialog.dismiss();
                return Unit.INSTANCE;
            default:
                CompleteProfileViewModel viewModel3 = carrierCollectorDialog.getViewModel();
                BuildersKt.launch(viewModel3.getExternalScope(), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel3.dismissUpsell(continuation));
                carrierCollectorDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
