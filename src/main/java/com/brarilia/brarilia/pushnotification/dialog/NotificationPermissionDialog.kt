package com.brarilia.brarilia.pushnotification.dialog

import android.os.Bundle
import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewExplainerForNotificationPermissions
import com.brarilia.brarilia.base.dialog.PermissionUpsellDialogFragment
import com.brarilia.brarilia.extensions.widget.setDebouncedClick

class NotificationPermissionDialog : PermissionUpsellDialogFragment() {

    /**
     * The empty companion gives extension functions a NotificationPermissionDialog.Companion
     * receiver.
     */
    companion object

    /**
     * When listener is null, the date update and the "not now" handling are silently skipped.
     */
    var listener: NotificationDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every onViewCreated, including after the view is recreated.
        listener?.updateDate()
        analytics.track(ViewExplainerForNotificationPermissions.INSTANCE)
        viewBinding.run {
            image.setImageResource(R.drawable.ic_notification_discount)
            title.setText(R.string.title_alerts_you_care_about)
            description.setText(R.string.description_notification_permission)
            buttonContinue.setText(R.string.action_yes_notify_me)
            buttonCancel.setText(R.string.action_not_now)
            buttonContinue.setDebouncedClick {
                // Continue goes straight to the system prompt, and the listener is not told about
                // the click.
                requestSystemPermission()
            }
            buttonCancel.setDebouncedClick {
                listener?.onNoThanksClicked()
            }
        }
    }

    /** Accepting: tracked, the dialog closed and the permission asked for (DialogActionHandler). */
    private fun requestSystemPermission() {
        DialogActionHandler(this, 0).invoke()
    }
}
