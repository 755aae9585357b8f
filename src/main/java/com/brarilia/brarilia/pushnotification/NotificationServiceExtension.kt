/*
 * Handles incoming OneSignal notifications by the "type" in their additionalData. A rewards
 * notification refreshes the user through the sync use case in a background coroutine. Nearby and
 * arrived truck-stop notifications are tracked as analytics events carrying the truck_stop_id.
 * Dependencies come from Koin on first use, and other types or missing data do nothing.
 */
package com.brarilia.brarilia.pushnotification

import androidx.annotation.Keep

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ArrivedAtTruckStop
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.NearbyTruckStop
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

@Keep
class NotificationServiceExtension: INotificationServiceExtension, KoinComponent{
    val updateUserUseCase: SimpleUseCase<UserEntity> by inject(named<SyncUserUseCase>())
    private val userEventsManager: AnalyticsManager by inject()
    /**
     * GlobalScope ties the sync coroutine to no lifecycle, so it outlives this call.
     */
    private val externalScope: CoroutineScope = GlobalScope

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        event.notification.additionalData?.let { payload ->
            payload.optString("type")?.let { notificationType ->
                when (notificationType) {
                    "rewards" -> {
                        externalScope.launch(Dispatchers.IO) {
                            // runCatching discards both the result and any failure of the sync.
                            runCatching { updateUserUseCase.getResult() }
                        }
                    }

                    "nearby_truck_stop" -> {
                        // optString returns its default when truck_stop_id is missing, and that
                        // value is tracked as it is.
                        payload.optString("truck_stop_id").let { truckStopId ->
                            userEventsManager.track(
                                GenericEvent(
                                    NearbyTruckStop.INSTANCE,
                                    truckStopId,
                                    15
                                )
                            )
                        }
                    }

                    "arrived_at_truck_stop" -> {
                        payload.optString("truck_stop_id").let { truckStopId ->
                            userEventsManager.track(
                                GenericEvent(
                                    ArrivedAtTruckStop.INSTANCE,
                                    truckStopId,
                                    15
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
