/*
 * Handles taps on OneSignal pushes by reading the payload's "type" key and opening the matching
 * screen, mostly through AppLinksActivity intents that carry an id from the same payload. Two
 * truck stop types log an analytics event before opening the stop. The route planner and weigh
 * station types also set the application's zendeskReady flag. A payload with no additional data,
 * or with a type that matches no branch, does nothing.
 */
package com.brarilia.brarilia.pushnotification

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ArrivedAtTruckStop
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.NearbyTruckStop
import com.brarilia.brarilia.deeplink.AppLinksActivity
import com.brarilia.brarilia.deeplink.DeepLinkUrls
import com.brarilia.brarilia.domain.applinks.AppLinkEntity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationClickHandler(private val application: BrariliaApplication) :
    INotificationClickListener, KoinComponent {

    /**
     * Resolved from Koin on first use, so only the two tracking branches ever touch it.
     */
    private val tracker: AnalyticsManager by inject()

    override fun onClick(event: INotificationClickEvent) {
        val notification = event.notification
        val context = application.applicationContext
        // A notification without additional data is ignored. After this point optString gives an
        // empty string for any missing key, so a payload with no id still launches with "" as the
        // id.
        val additionalData = notification.additionalData ?: return
        when (additionalData.optString("type")) {
            "parking_at_fillup" -> {
                val truckStopId = additionalData.optString("truck_stop_id")
                context.startActivity(
                    AppLinksActivity.createIntent(context, AppLinkEntity.TruckStopParking(), truckStopId)
                )
            }
            "rewards" -> {
                val rewardsIntent = RewardsActivity.createRewardsIntent(context)
                // Activities started from a non-Activity context need FLAG_ACTIVITY_NEW_TASK. This
                // assignment also replaces any flags createRewardsIntent set.
                rewardsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(rewardsIntent)
            }
            "route_planner" -> {
                application.zendeskReady = true
                launchAppLink(AppLinkEntity.RoutePlanner, context)
            }
            "truck_stop" -> launchTruckStopDeepLink(additionalData.optString("truck_stop_id"))
            "nearby_truck_stop" -> {
                val truckStopId = additionalData.optString("truck_stop_id")
                // The event is tracked before the screen opens and carries the stop id and a fixed
                // 0.
                this.tracker.track(GenericEvent(NearbyTruckStop.INSTANCE, truckStopId, 0))
                launchTruckStopDeepLink(truckStopId)
            }
            "arrived_at_truck_stop" -> {
                val truckStopId = additionalData.optString("truck_stop_id")
                this.tracker.track(GenericEvent(ArrivedAtTruckStop.INSTANCE, truckStopId, 0))
                launchTruckStopDeepLink(truckStopId)
            }
            "receipt" -> {
                val receiptId = additionalData.optString("receipt_id")
                application.startActivity(
                    AppLinksActivity.createIntent(application, AppLinkEntity.Receipt(), receiptId)
                )
            }
            // Both weigh station pushes open the same weigh station link
            "weigh_station_status_update_push",
            "arrived_weigh_station" -> {
                application.zendeskReady = true
                val weighStationId = additionalData.optString("weigh_station_id")
                context.startActivity(
                    AppLinksActivity.createIntent(context, AppLinkEntity.WeighStation(), weighStationId)
                )
            }
        }
    }

    private fun launchAppLink(appLink: AppLinkEntity, context: Context) {
        val intent = Intent(context, AppLinksActivity::class.java)
        // REORDER_TO_FRONT brings a running AppLinksActivity forward instead of stacking a new
        // one. NEW_TASK is needed because the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // The URL is built from the entity's definition, while the other branches pass an id to
        // createIntent.
        intent.data = Uri.parse(DeepLinkUrls.buildUrl(context, appLink.getDefinition()))
        context.startActivity(intent)
    }

    /**
     * Public, so other callers can open a truck stop by id. It starts the activity from the
     * application, not from a passed context.
     */
    fun launchTruckStopDeepLink(truckStopId: String) {
        val truckStop = AppLinkEntity.TruckStop()
        application.startActivity(
            AppLinksActivity.createIntent(application, truckStop, truckStopId)
        )
    }
}
