/*
 * Copies text typed into one of two CarrierCollectorDialog fields into its
 * CompleteProfileViewModel after each edit. Id 0 feeds the carrier name, and any other id feeds
 * the US DOT number. After storing the value, it asks the view model to refresh the submit state,
 * so the state reflects both fields as they now stand. Only afterTextChanged has any effect.
 */
package com.brarilia.brarilia.account.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel;

public final class AccountFieldTextWatcher implements TextWatcher {
    public final CarrierCollectorDialog fragment;
    /**
     * 0 ties this watcher to the carrier name setter; any other value, such as 1, ties it to the
     * US DOT number setter.
     */
    public final int $id$;

    public AccountFieldTextWatcher(CarrierCollectorDialog carrierCollectorDialog, int i) {
        this.$id$ = i;
        this.fragment = carrierCollectorDialog;
    }

    private final void onEditingFinished(int start, int before, int count, CharSequence obj) {
    }

    private final void onEditingPaused(int start, int before, int count, CharSequence obj) {
    }

    private final void onEditingStarted(int start, int before, int count, CharSequence obj) {
    }

    private final void onEditingUpdated(int start, int before, int count, CharSequence obj) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.$id$;
        CarrierCollectorDialog carrierCollectorDialog = this.fragment;
        switch (i) {
            case 0:
                CompleteProfileViewModel viewModel = carrierCollectorDialog.getViewModel();
                // A null Editable is stored as null, not as an empty string, so the view model
                // setters must accept null.
                viewModel.setCarrierName(editable != null ? editable.toString() : null);
                // The refresh runs after the setter so that the submit state is computed from the
                // value just stored.
                viewModel.refreshSubmitState();
                return;
            default:
                CompleteProfileViewModel viewModel2 = carrierCollectorDialog.getViewModel();
                viewModel2.setUsDotNumber(editable != null ? editable.toString() : null);
                viewModel2.refreshSubmitState();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.$id$) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.$id$) {
        }
    }
}
