/*
 * Click action bound to a CardUnlockErrorDialogFragment. Ids 0 and 1 only dismiss the dialog. Any
 * other id first reads the card-unlock arguments from the dialog and asks the dashboard's fleet
 * section to reopen its confirm-unlock dialog with them, then dismisses.
 */
package com.brarilia.brarilia.dashboard.fragment;

import android.os.BaseBundle;

import com.brarilia.brarilia.dashboard.fragment.viewsection.DashboardCardSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final int actionId;
    public final CardUnlockErrorDialogFragment dialog;

    public DialogDismissAction(CardUnlockErrorDialogFragment dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        CardUnlockErrorDialogFragment dialog = this.dialog;
        switch(actionId) {
            case 0: {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                DashboardActionListener listener = dialog.getListener();
                if(listener != null) {
                    BaseBundle arguments = dialog.getArguments();
                    // With no arguments bundle each value stays null instead of defaulting to
                    // false; a missing bundle passes (null, null, null) onward.
                    Boolean isCardAssigned = arguments == null ? null : Boolean.valueOf(arguments.getBoolean("is_card_assigned", false));
                    BaseBundle vehicleArguments = dialog.getArguments();
                    Boolean isVehicleNeeded = vehicleArguments == null ? null : Boolean.valueOf(vehicleArguments.getBoolean("is_vehicle_needed", false));
                    BaseBundle cardArguments = dialog.getArguments();
                    // Bundle.getInt returns 0 when card_id is absent, so a bundle without that key
                    // yields 0, not null.
                    Integer cardId = cardArguments == null ? null : cardArguments.getInt("card_id");
                    // The listener must be a DashboardFragment; any other implementation throws
                    // ClassCastException here.
                    DashboardCardSection fleetSection = ((DashboardFragment)listener).getFleetSection();
                    if(fleetSection != null) {
                        fleetSection.showConfirmUnlockDialog(isCardAssigned, isVehicleNeeded, cardId);
                    }
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
