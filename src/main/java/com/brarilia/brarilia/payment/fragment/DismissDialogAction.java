/*
 * Dismisses a BankAccountWarningDialog when invoked as a no-argument callback, and chooses its
 * behaviour by an integer mode fixed at construction. Modes 0 through 3 only dismiss the dialog.
 * Any other mode first hands the save choice to the dialog's listener and then dismisses. Every
 * path returns Unit.INSTANCE.
 */
package com.brarilia.brarilia.payment.fragment;

import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment;
import com.brarilia.brarilia.payment.model.SaveOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 3 dismiss only, and every other value, including
     * negatives, takes the save path.
     */
    public final int mode;
    public final BankAccountWarningDialog dialog;

    public DismissDialogAction(BankAccountWarningDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final Object invoke() {
        BankAccountWarningDialog bankAccountWarningDialog = dialog;
        switch (mode) {
            case 0: {
                BankAccountWarningDialogCompanion bankAccountWarningDialogCompanion = BankAccountWarningDialog.Companion;
                bankAccountWarningDialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                BankAccountWarningDialogCompanion bankAccountWarningDialogCompanion2 = BankAccountWarningDialog.Companion;
                bankAccountWarningDialog.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                BankAccountWarningDialogCompanion bankAccountWarningDialogCompanion3 = BankAccountWarningDialog.Companion;
                bankAccountWarningDialog.dismiss();
                return Unit.INSTANCE;
            }
            case 3: {
                BankAccountWarningDialogCompanion bankAccountWarningDialogCompanion4 = BankAccountWarningDialog.Companion;
                bankAccountWarningDialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                // With no listener set, the save step is skipped and the dialog is still
                // dismissed.
                PaymentHost paymentHost = bankAccountWarningDialog.warningListener;
                if (paymentHost != null) {
                    // The listener must be a PaymentFlowFragment here, since it is cast without a
                    // type check.
                    PaymentFlowFragment paymentFlowFragment = (PaymentFlowFragment) paymentHost;
                    // Checkout state is set before onSaveSelected is called on the view model.
                    paymentFlowFragment.checkoutState = SaveOption.INSTANCE;
                    paymentFlowFragment.getCheckoutViewModel().onSaveSelected();
                }
                bankAccountWarningDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
