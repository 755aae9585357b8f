/*
 * Runs one of the two button actions of the notification permission explainer dialog. Kind 0
 * tracks an accept analytics event and any other kind tracks a deny event. If the dialog has a
 * listener, both paths then dismiss the listener's stored dialog fragment and clear that
 * reference. After that, the accept path may start a coroutine on the IO dispatcher for the
 * permission request.
 */
package com.brarilia.brarilia.pushnotification.dialog;

import android.os.Build;

import androidx.fragment.app.DialogFragment;

import com.brarilia.brarilia.analytics.AcceptExplainerForNotificationPermissions;
import com.brarilia.brarilia.analytics.DenyExplainerForNotificationPermissions;
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController;
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.StartupCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DialogActionHandler implements Function0 {
    /**
     * 0 selects the accept path. Every other value, not just 1, runs the deny path.
     */
    public final int kind;

    /**
     * Supplies the analytics tracker and the listener, both read again on each invoke.
     */
    public final NotificationPermissionDialog dialog;

    public DialogActionHandler(NotificationPermissionDialog notificationPermissionDialog, int i) {
        this.kind = i;
        this.dialog = notificationPermissionDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        NotificationPermissionDialog notificationPermissionDialog = this.dialog;
        switch (i) {
            case 0:
                NotificationPermissionDialog.Companion companion = NotificationPermissionDialog.Companion;
                // Tracking comes before the listener check, so the accept is recorded even when no
                // listener is attached.
                notificationPermissionDialog.getAnalytics().track(AcceptExplainerForNotificationPermissions.INSTANCE);
                NotificationDialogListener notificationDialogListener = notificationPermissionDialog.getListener();
                if (notificationDialogListener != null) {
                    // The listener must be a FuelSearchSectionController; any other implementation
                    // throws ClassCastException here.
                    FuelSearchSectionController controller = (FuelSearchSectionController) notificationDialogListener;
                    DialogFragment dialogFragment = controller.getPushDialogDelegate();
                    // The stored fragment may already be null. In that case only the reference is
                    // cleared below.
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    // Clearing after dismissing means a later invoke finds null and skips the
                    // dismiss call.
                    controller.setPushDialogDelegate(null);
                    // Only on API 33 and above, where notifications need a runtime permission,
                    // does accepting ask for it (through OneSignal). Denying never asks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // A fresh CoroutineScope is built on each accept, so nothing here keeps or
                        // cancels the job, and it is not tied to the dialog's lifetime. The
                        // request runs on the IO dispatcher, off the main thread.
                        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> StartupCoroutine.INSTANCE.requestPermissionAndTrack(continuation));
                    }
                }
                // Unit is returned because invoke implements Function0, so callers get no result.
                return Unit.INSTANCE;
            default:
                NotificationPermissionDialog.Companion companion2 = NotificationPermissionDialog.Companion;
                // Same order as the accept path: the deny is tracked first, whether or not a
                // listener exists, and then the fragment is dismissed. No permission request
                // follows.
                notificationPermissionDialog.getAnalytics().track(DenyExplainerForNotificationPermissions.INSTANCE);
                NotificationDialogListener notificationDialogListener2 = notificationPermissionDialog.getListener();
                if (notificationDialogListener2 != null) {
                    FuelSearchSectionController controller2 = (FuelSearchSectionController) notificationDialogListener2;
                    DialogFragment dialogFragment2 = controller2.getPushDialogDelegate();
                    if (dialogFragment2 != null) {
                        dialogFragment2.dismiss();
                    }
                    controller2.setPushDialogDelegate(null);
                }
                return Unit.INSTANCE;
        }
    }
}
