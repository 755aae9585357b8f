// Out of the build (listed in out-of-build.txt): the rest of DialogDismissListener (DialogDismissListener.java
// holds cases 0, 1, 3 and default). Case 2 reads the fuel-code tab of another version (FuelCodesFragment, out of
// the build), then dismisses; it moves back into DialogDismissListener.java if that fragment comes in.
package com.brarilia.brarilia.checkout.fragment;

import android.content.DialogInterface;

import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesFragment;

import kotlin.reflect.KProperty;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int onClick;

    public DialogDismissListener(int i) {
        this.onClick = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.onClick) {
            case 2:
                KProperty[] bindingProperties = FuelCodesFragment.viewBindingProperties;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
