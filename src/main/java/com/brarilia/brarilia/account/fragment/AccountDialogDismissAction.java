/*
 * Handles the two buttons of DeleteAccountDialog. Id 0 asks the host's AccountViewModel to delete
 * the account and then closes the dialog. Any other id only closes it.
 */
package com.brarilia.brarilia.account.fragment;


import com.brarilia.brarilia.account.UpdateAccountActivity;
import com.brarilia.brarilia.account.viewmodel.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class AccountDialogDismissAction implements Function0<Unit> {
    public final DeleteAccountDialog dialog;
    public final int $id$;

    public AccountDialogDismissAction(DeleteAccountDialog deleteAccountDialog, int i) {
        this.$id$ = i;
        this.dialog = deleteAccountDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.$id$;
        DeleteAccountDialog deleteAccountDialog = this.dialog;
        switch (i) {
            case 0:
                AccountFragmentEvents accountFragmentEvents = deleteAccountDialog.getListener();
                // With no listener attached, no deletion is requested, but the dialog is still
                // dismissed below.
                if (accountFragmentEvents != null) {
                    // A non-null listener must be an UpdateAccountActivity; the cast is how the
                    // code reaches the view model that performs the deletion.
                    AccountViewModel viewModel = ((UpdateAccountActivity) accountFragmentEvents).getViewModel();
                    viewModel.deleteAccount();
                }
                deleteAccountDialog.dismiss();
                return Unit.INSTANCE;
            default:
                DeleteAccountDialog.Companion accountDialogCompanion = DeleteAccountDialog.Companion;
                deleteAccountDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
