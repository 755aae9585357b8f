/*
 * Handles the two buttons of a RedeemRewardsSuccessDialog by acting on its host and then
 * dismissing the dialog, with kind picking what is done to the host.
 */
package com.brarilia.brarilia.rewards;

import com.brarilia.brarilia.extensions.ActivityExtensionsKt;
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab;
import com.brarilia.brarilia.navigation.MainNavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedeemRewardsDialogAction implements Function0<Unit> {

    /* Selects the callback: 0 opens the nearby fuel tab, otherwise the host is closed. */
    public final int kind;

    public final RedeemRewardsSuccessDialog dialog;

    @Override
    public final Unit invoke() {
        RedeemRewardsSuccessDialog redeemRewardsSuccessDialog = this.dialog;
        switch (this.kind) {
            case 0:
                RedeemRewardsHost redeemRewardsHost = redeemRewardsSuccessDialog.getListener();
                if (redeemRewardsHost != null) {
                    // The host is cast to RedeemRewardsActivity, so any other host type throws
                    // ClassCastException before dismiss runs.
                    RedeemRewardsActivity activity = (RedeemRewardsActivity) redeemRewardsHost;
                    FindFuelDrawerTab tab = FindFuelDrawerTab.NEARBY;
                    // The find-fuel intent opens on the NEARBY tab, and startActivityAndFinish
                    // receives false as its last argument.
                    ActivityExtensionsKt.startActivityAndFinish(activity, MainNavigationActivity.Companion.createFindFuelIntent(activity, tab), false);
                }
                // Dismiss runs whether or not a host was set.
                redeemRewardsSuccessDialog.dismiss();
                return Unit.INSTANCE;
            default:
                RedeemRewardsHost redeemRewardsHost2 = redeemRewardsSuccessDialog.getListener();
                // A null host skips only the finish; the dialog is still dismissed below.
                if (redeemRewardsHost2 != null) {
                    ((RedeemRewardsActivity) redeemRewardsHost2).finish();
                }
                redeemRewardsSuccessDialog.dismiss();
                return Unit.INSTANCE;
        }
    }

    public RedeemRewardsDialogAction(RedeemRewardsSuccessDialog redeemRewardsSuccessDialog, int i) {
        this.kind = i;
        this.dialog = redeemRewardsSuccessDialog;
    }
}
