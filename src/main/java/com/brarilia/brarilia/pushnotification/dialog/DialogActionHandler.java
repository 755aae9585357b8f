package com.brarilia.brarilia.pushnotification.dialog;

import android.os.Build;

import androidx.fragment.app.x;

import com.brarilia.brarilia.analytics.AcceptExplainerForNotificationPermissions;
import com.brarilia.brarilia.analytics.DenyExplainerForNotificationPermissions;
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController;
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.StartupCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Button callback for the notification permission dialog. Kind 0 accepts and any other kind
 * denies; both track analytics, then dismiss the presenter's dialog.
 */
public final class DialogActionHandler implements Function0 {
    public final int kind;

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
                DialogCompanion companion = NotificationPermissionDialog.Companion;
                // The event is tracked even when no presenter is attached. Dismissal needs a
                // presenter.
                notificationPermissionDialog.getAnalytics().track(AcceptExplainerForNotificationPermissions.INSTANCE);
                NotificationDialogListener notificationDialogListener = notificationPermissionDialog.presenter;
                if (notificationDialogListener != null) {
                    // The presenter must be a FuelSearchSectionController, or this cast throws
                    // ClassCastException.
                    FuelSearchSectionController controller = (FuelSearchSectionController) notificationDialogListener;
                    x dialogFragment = controller.pushDialogDelegate;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    // The reference is cleared after dismissing, so the controller keeps no
                    // dismissed dialog.
                    controller.pushDialogDelegate = null;
                    // Only on API 33 and above, where notifications need a runtime permission,
                    // does accepting launch StartupCoroutine. Denying never launches it.
                    if (Build.VERSION.SDK_INT >= 33) {
                        e dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        g0.q(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null, new StartupCoroutine(2, 0, null), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                DialogCompanion companion2 = NotificationPermissionDialog.Companion;
                notificationPermissionDialog.getAnalytics().track(DenyExplainerForNotificationPermissions.INSTANCE);
                NotificationDialogListener notificationDialogListener2 = notificationPermissionDialog.presenter;
                // Denying dismisses the dialog just like accepting but never starts the coroutine.
                if (notificationDialogListener2 != null) {
                    FuelSearchSectionController controller2 = (FuelSearchSectionController) notificationDialogListener2;
                    x dialogFragment2 = controller2.pushDialogDelegate;
                    if (dialogFragment2 != null) {
                        dialogFragment2.dismiss();
                    }
                    controller2.pushDialogDelegate = null;
                }
                return Unit.INSTANCE;
        }
    }
}
