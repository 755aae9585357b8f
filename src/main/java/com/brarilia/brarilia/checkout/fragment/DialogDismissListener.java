package com.brarilia.brarilia.checkout.fragment;

import android.content.DialogInterface;

import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity;
import com.brarilia.brarilia.fuelcodes.TransactionDetailsIntents;
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesFragment;
import com.brarilia.brarilia.navigation.MainNavigationActivity;
import com.brarilia.brarilia.navigation.MainNavigationIntents;

import kotlin.reflect.KProperty;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int onClick;

    public DialogDismissListener(int i) {
        this.onClick = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 1 to 3 and default dismiss the dialog. Case 0 returns without calling dismiss().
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
            case 2:
                KProperty[] bindingProperties = FuelCodesFragment.viewBindingProperties;
                dialogInterface.dismiss();
                return;
            case 3:
                MainNavigationIntents mainNavigationIntents = MainNavigationActivity.Companion;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
