/*
 * When a bottom sheet dialog is shown, moves its sheet straight to the fully expanded state.
 */
package com.brarilia.brarilia.checkout.fragment;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The instanceof check keeps the cast from throwing when the listener is attached to some
        // other dialog type.
        if (dialogInterface instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialogInterface).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
