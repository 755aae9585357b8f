/*
 * Shows the push-notification permission upsell. When its view is created, it stamps the upsell's
 * last-seen date on the IO dispatcher, logs a view event, fills the shared upsell layout with
 * notification text and wires both buttons. The date update reaches the find-fuel screen's view
 * model through the callback, which is cast to a section listener whose fragment is that screen.
 */
package com.brarilia.brarilia.pushnotification.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsEvent
import com.brarilia.brarilia.base.dialog.PermissionUpsellDialog
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushNotificationPermissionUpsellDialog : PermissionUpsellDialog() {

    var callback: PushNotificationUpsellCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If callback is set but is not a FuelSearchSectionListener, or its fragment is not a
        // FindFuelFragment, the cast throws. With no callback, the date is not updated.
        callback?.let {
            ((it as FuelSearchSectionListener).fragment as FindFuelFragment).apply {
                viewModel.apply {
                    addJob(
                        "updateLastSeenDateForNotificationsUpsell",
                        viewModelScope.launch(Dispatchers.IO) {
                            updateLastSeenDateForNotificationsUpsell()
                        }
                    )
                }
            }
        }

        // This runs each time the view is created, so a recreated view logs the event again.
        analyticsTracker.track(AnalyticsEvent.PUSH_NOTIFICATION_UPSELL_VIEWED)

        binding.apply {
            image.setImageResource(R.drawable.ic_notification_discount)
            title.setText(R.string.title_alerts_you_care_about)
            description.setText(R.string.description_notification_permission)
            buttonContinue.setText(R.string.action_yes_notify_me)
            buttonCancel.setText(R.string.action_not_now)
            buttonContinue.setOnClickAction {
                callbackContinue()
            }
            buttonCancel.setOnClickAction {
                callbackCancel()
            }
        }
    }

    companion object
}
