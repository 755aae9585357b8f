/*
 * Reacts to a tapped OneSignal notification: for type "rewards" it opens RewardsActivity with the
 * route marked "push"; any other type, or a null result, does nothing.
 */
package com.brarilia.brarilia.pushnotification

import android.content.Context
import android.content.Intent

import com.brarilia.brarilia.rewards.RewardsActivity
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class PushNotificationOpenedHandlerObserver (
    val context: Context
): OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult?) {
        // 1) Read additional data
        val additionalData = result?.notification?.payload?.additionalData
        val type = additionalData?.optString("type")

        if(type == "rewards"){
            val intent = Intent(context, RewardsActivity::class.java).apply {
                // Starting an activity from a context that is not an Activity requires this flag.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(RewardsActivity.ROUTE_PATH, "push")
            }
            context.startActivity(intent)
        }
    }

}
