/*
 * Callback bound to TransferFundsActivity that either ends the screen with a cancel result or puts
 * a new bank account selector fragment on top of it. The class keeps nothing between calls, so
 * each invoke of a non-zero kind builds and shows a fresh fragment.
 */
package com.brarilia.brarilia.payment;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment;
import com.brarilia.brarilia.payment.fragment.BankAccountSelectorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 closes the screen with RESULT_CANCELED. Any other kind opens the bank account selector.
 */
public final class TransferFundsAction implements Function0 {
    public final int kind;
    public final TransferFundsActivity activity;

    public TransferFundsAction(TransferFundsActivity transferFundsActivity, int i) {
        this.kind = i;
        this.activity = transferFundsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TransferFundsActivity transferFundsActivity = this.activity;
        switch (i) {
            case 0:
                TransferFundsIntentFactory companion = TransferFundsActivity.Companion;
                // The code is set before finish() so the caller receives it.
                transferFundsActivity.setResult(Activity.RESULT_CANCELED);
                transferFundsActivity.finish();
                return Unit.INSTANCE;
            default:
                TransferFundsIntentFactory companion2 = TransferFundsActivity.Companion;
                transferFundsActivity.getClass();
                BankAccountSelectorFragment bankAccountSelectorFragment = new BankAccountSelectorFragment();
                // The activity is handed over as the selector's viewModelFactory before show, so
                // the field is already set when the fragment manager attaches the fragment.
                bankAccountSelectorFragment.viewModelFactory = transferFundsActivity;
                FragmentManager supportFragmentManager = transferFundsActivity.getSupportFragmentManager();
                AddPaymentMethodFragment.Companion.getClass();
                // The selector is added under AddPaymentMethodFragment's TAG, so a search by that
                // tag in this fragment manager can find the selector as well.
                bankAccountSelectorFragment.show(supportFragmentManager, AddPaymentMethodFragment.TAG);
                return Unit.INSTANCE;
        }
    }
}
