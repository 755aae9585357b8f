/*
 * Handles a CashOutConfirmationFragment when invoked as a no-argument callback. Mode 0 only
 * dismisses the fragment. Any other mode dismisses it and then, if a listener is set, reads the
 * amount field of the TransferFundsActivity and passes the amount to the activity's view model.
 * The amount becomes either an add-funds job or a cash-out job, depending on isAddingFunds. Every
 * path returns Unit.INSTANCE.
 */
package com.brarilia.brarilia.payment.fragment;

import androidx.lifecycle.i1;

import com.brarilia.brarilia.payment.TransferFundsActivity;
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2;
import com.brarilia.brarilia.payment.viewmodel.CashOutAccountLambda;
import com.brarilia.brarilia.payment.viewmodel.TransferFundsLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferFundsAction implements Function0 {
    /**
     * Mode 0 dismisses only; every other value dismisses and then submits the transfer.
     */
    public final int mode;
    public final CashOutConfirmationFragment fragment;

    public TransferFundsAction(CashOutConfirmationFragment cashOutConfirmationFragment,
                               int i) {
        this.mode = i;
        this.fragment = cashOutConfirmationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CashOutConfirmationFragment cashOutConfirmationFragment = fragment;
        switch (mode) {
            case 0:
                TransferFundsCompanion transferFundsCompanion = CashOutConfirmationFragment.Companion;
                cashOutConfirmationFragment.dismiss();
                return Unit.INSTANCE;
            default:
                TransferFundsCompanion transferFundsCompanion2 = CashOutConfirmationFragment.Companion;
                // Dismissal comes first, so the fragment closes even when no listener is set or no
                // amount results.
                cashOutConfirmationFragment.dismiss();
                TransferFundsHost transferFundsHost = cashOutConfirmationFragment.listener;
                if (transferFundsHost != null) {
                    // The listener must be a TransferFundsActivity here, since it is cast without
                    // a type check.
                    TransferFundsActivity transferFundsActivity = (TransferFundsActivity) transferFundsHost;
                    // String.valueOf turns a null field text into the string null before it
                    // reaches u.Y. A null result from u.Y makes both branches skip the view model
                    // call.
                    Number amount =
                            com.facebook.appevents.iap.u.Y(String.valueOf(
                                    transferFundsActivity.getBinding().amountInput.editText.getText()));
                    if (transferFundsActivity.isAddingFunds()) {
                        if (amount != null) {
                            double doubleValue = amount.doubleValue();
                            PaymentMethodsViewModel2 viewModel = transferFundsActivity.getViewModel();
                            viewModel.getClass();
                            kotlinx.coroutines.CoroutineScope scope = i1.i(viewModel);
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            // The scope from i1.i, Dispatchers.getIO and a TransferFundsLambda
                            // built from the view model and the amount go to g0.q. Its result is
                            // passed to trackJob under the key addFundsToAccount.
                            viewModel.trackJob("addFundsToAccount",
                                    kotlinx.coroutines.g0.q(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                                            new TransferFundsLambda(viewModel, doubleValue, null), 2));
                        }
                    } else if (amount != null) {
                        double doubleValue2 = amount.doubleValue();
                        PaymentMethodsViewModel2 viewModel2 = transferFundsActivity.getViewModel();
                        viewModel2.getClass();
                        kotlinx.coroutines.CoroutineScope scope2 = i1.i(viewModel2);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                        // Same sequence as the add-funds branch, but with CashOutAccountLambda and
                        // the key cashOutAccount.
                        viewModel2.trackJob("cashOutAccount",
                                kotlinx.coroutines.g0.q(scope2, kotlinx.coroutines.Dispatchers.getIO(), null,
                                        new CashOutAccountLambda(viewModel2, doubleValue2, null), 2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
