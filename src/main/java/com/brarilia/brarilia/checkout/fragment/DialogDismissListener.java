package com.brarilia.brarilia.checkout.fragment;

import android.content.DialogInterface;

import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity;
import com.brarilia.brarilia.fuelcodes.TransactionDetailsIntents;
import com.brarilia.brarilia.navigation.MainNavigationActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int onClick;

    public DialogDismissListener(int i) {
        this.onClick = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 1, 3 and default dismiss the dialog. Case 0 returns without calling dismiss(). Case 2
        // (the fuel-code tab of another version, FuelCodesFragment) waits in DialogDismissListener.2.java;
        // until then it takes the default, which dismisses the dialog as case 2 does.
        switch (this.onClick) {
            case 0:
                // Reading a static field initializes its owning class if that has not happened
                // yet.
                PaymentFlowFragment.Companion paymentFlowFragment = PaymentFlowFragment.Companion;
                return;
            case 1:
                TransactionDetailsIntents transactionDetailsIntents = TransactionDetailsActivity.Companion;
                dialogInterface.dismiss();
                return;
            case 3:
                MainNavigationActivity.Companion mainNavigationIntents = MainNavigationActivity.Companion;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
