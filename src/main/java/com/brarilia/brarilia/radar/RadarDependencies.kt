/*
 * Receives Radar events and, for each event that has a geofence external id and a type mapped to
 * the handled case, finds a station name and runs a WeighStationVisitNotifier in an IO coroutine.
 * The use cases are resolved from Koin lazily. The notifier and the label fetcher reach them
 * through this object.
 */
package com.brarilia.brarilia.radar

import android.content.Context
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase
import com.brarilia.brarilia.domain.weighstations.GetWeighStationLastStatusUpdateUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import io.radar.sdk.RadarEvent
import io.radar.sdk.RadarReceiver
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * What the Application hands Radar at initialize: the receiver of its events. Entering a weigh
 * station's geofence (its external id the station's id, its description the name) posts the
 * visit notification.
 */
class RadarDependencies(val application: BrariliaApplication) : RadarReceiver(), KoinComponent {

    /**
     * All visit work is launched in this scope, including the notifier's later posting on the main
     * dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * SYNCHRONIZED lazies stop concurrent coroutines from resolving the same dependency twice.
     */
    private val visitPushNotifAvailUseCaseLazy = lazy(SYNCHRONIZED) { get<GetWeighStationVisitPushNotifAvailUseCase>() }
    val visitPushNotifAvailUseCase: GetWeighStationVisitPushNotifAvailUseCase by visitPushNotifAvailUseCaseLazy

    private val lastStatusUpdateUseCaseLazy = lazy(SYNCHRONIZED) { get<GetWeighStationLastStatusUpdateUseCase>() }
    val lastStatusUpdateUseCase: GetWeighStationLastStatusUpdateUseCase by lastStatusUpdateUseCaseLazy

    private val stationDetailsLazy = inject<GetWeighStationByIdUseCase>(mode = SYNCHRONIZED)
    val stationDetails: GetWeighStationByIdUseCase by stationDetailsLazy

    private val notificationDependenciesLazy = lazy(SYNCHRONIZED) { NotificationDependencies(application) }
    val notificationDependencies: NotificationDependencies by notificationDependenciesLazy

    override fun onEventsReceived(context: Context, events: Array<RadarEvent>) {
        events.forEach { event ->
            val stationId = event.geofenceExternalId ?: return@forEach
            // Only event types mapped to 1 are handled, and every other type is ignored.
            when (RadarModelSwitchMap.`$SwitchMap$io$radar$sdk$model$i`[event.type.ordinal]) {
                1 -> scope.launch {
                    // A geofence without a description takes the station's own name.
                    val stationName = event.geofenceDescription
                        ?: stationDetails.getResult(stationId).dataOrNull?.name
                        ?: return@launch
                    WeighStationVisitNotifier(this@RadarDependencies, context, stationName, stationId).notifyVisit()
                }
            }
        }
    }
}
