/*
 * Runs one of two actions from an EditBankAccountOptionsSheet when invoked, then dismisses the
 * sheet. Both actions read the bank_account_id string from the sheet's arguments and hand it to
 * the listener, which must be a PaymentManagerActivity. Mode 0 saves the account, and any other
 * mode edits it. When no listener is set, only the dismissal happens.
 */
package com.brarilia.brarilia.payment.fragment;

import android.os.BaseBundle;

import com.brarilia.brarilia.payment.PaymentManagerActivity;
import com.brarilia.brarilia.payment.model.SaveOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManagerDismissAction implements Function0 {
    /**
     * Mode 0 selects the save path; every other value selects the edit path.
     */
    public final int mode;
    public final EditBankAccountOptionsSheet fragment;

    public ManagerDismissAction(EditBankAccountOptionsSheet fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditBankAccountOptionsSheet editBankAccountOptionsSheet = fragment;
        PaymentManagerHost paymentManagerHost;
        String string;
        switch (mode) {
            case 0:
                paymentManagerHost = editBankAccountOptionsSheet.listener;
                if (paymentManagerHost != null) {
                    // The id stays null when the sheet has no arguments or the key is absent.
                    String str = null;
                    BaseBundle arguments2 = editBankAccountOptionsSheet.getArguments();
                    if (arguments2 != null) {
                        str = arguments2.getString("bank_account_id");
                    }
                    PaymentManagerActivity paymentManagerActivity = (PaymentManagerActivity) paymentManagerHost;
                    // pendingOption is set even when the id is null; for example, a sheet with no
                    // arguments marks Save as pending but never calls saveBankAccount.
                    paymentManagerActivity.pendingOption = SaveOption.INSTANCE;
                    if (str != null) {
                        paymentManagerActivity.getViewModel().saveBankAccount(str);
                    }
                }
                editBankAccountOptionsSheet.dismiss();
                return Unit.INSTANCE;
            default:
                paymentManagerHost = editBankAccountOptionsSheet.listener;
                // Unlike the save path, the edit path forwards a null id to editBankAccount
                // instead of skipping the call.
                if (paymentManagerHost != null) {
                    BaseBundle arguments3 = editBankAccountOptionsSheet.getArguments();
                    if (arguments3 != null) {
                        string = arguments3.getString("bank_account_id");
                    } else {
                        string = null;
                    }
                    ((PaymentManagerActivity) paymentManagerHost).editBankAccount(string);
                }
                editBankAccountOptionsSheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
