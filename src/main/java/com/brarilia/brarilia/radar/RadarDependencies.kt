package com.brarilia.brarilia.radar

import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase
import com.brarilia.brarilia.domain.weighstations.GetWeighStationDetailsUseCase
import com.brarilia.brarilia.domain.weighstations.GetWeighStationLastStatusUpdateUseCase
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class RadarDependencies(val application: BrariliaApplication) : KoinComponent {

    /**
     * CoroutineScope adds a plain Job, so an uncaught failure in one launched coroutine cancels
     * the scope and later launches will not run.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * The Koin lookup is deferred until first use. SYNCHRONIZED makes concurrent first access from
     * IO threads resolve it only once.
     */
    private val visitPushNotifAvailUseCaseLazy = lazy(SYNCHRONIZED) { get<GetWeighStationVisitPushNotifAvailUseCase>() }
    val visitPushNotifAvailUseCase: GetWeighStationVisitPushNotifAvailUseCase by visitPushNotifAvailUseCaseLazy

    private val lastStatusUpdateUseCaseLazy = lazy(SYNCHRONIZED) { get<GetWeighStationLastStatusUpdateUseCase>() }
    val lastStatusUpdateUseCase: GetWeighStationLastStatusUpdateUseCase by lastStatusUpdateUseCaseLazy

    /**
     * inject is Koin's lazy form of the same deferred, synchronized lookup.
     */
    private val stationDetailsLazy = inject<GetWeighStationDetailsUseCase>(mode = SYNCHRONIZED)
    val stationDetails: GetWeighStationDetailsUseCase by stationDetailsLazy

    /**
     * Built once per RadarDependencies on first access, from the application context.
     */
    private val notificationDependenciesLazy = lazy(SYNCHRONIZED) { NotificationDependencies(application) }
    val notificationDependencies: NotificationDependencies by notificationDependenciesLazy
}
