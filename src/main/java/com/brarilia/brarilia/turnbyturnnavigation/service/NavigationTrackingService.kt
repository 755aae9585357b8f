/*
 * Runs navigation tracking as a foreground service. onCreate checks location permissions, starts
 * the notification, launches a collector of LocationTracker fixes and then requests updates. Each
 * fix goes with the current route to a RouteTriggerTracker, whose answer is published on
 * stateFlowView. onDestroy cancels the collector and unregisters the location callback.
 */
package com.brarilia.brarilia.turnbyturnnavigation.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.turnbyturnnavigation.model.LatLngProvider
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationModelHolder
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.ReroutingRequired
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.RouteTriggerTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NavigationTrackingService : Service() {

    private val binder = NavigationTrackingBinder(this)

    private var viewModel: RouteTriggerTracker? = null

    /**
     * SupervisorJob stops one failed child from cancelling the scope; Default keeps route matching
     * off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * A StateFlow needs a starting value, so collectors see this ReroutingRequired until the first
     * fix is processed.
     */
    private val stateFlow = MutableStateFlow<LatLngProvider>(ReroutingRequired(LatLng(0.0, 0.0)))
    val stateFlowView: StateFlow<LatLngProvider> = stateFlow.asStateFlow()

    private var trackingJob: Job? = null
    /**
     * Set only after startLocationUpdates returns, so onDestroy touches the lateinit fusedClient
     * and callback only once they exist.
     */
    private var locationServiceStarted = false
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // If any listed permission is missing, the service stops before the tracker or the
        // foreground notification is created.
        val hasLocationPermission = AppUtils.locationPermissions.all {
            AppUtils.hasPermission(this, it)
        }
        if (!hasLocationPermission) {
            stopSelf()
            return
        }

        try {
            viewModel = RouteTriggerTracker()
            startForeground(1706, createNotification())
            // The collector is launched before updates are requested. updates keeps no replay, so
            // fixes emitted while nothing collects are dropped.
            trackingJob = scope.launch { trackNavigation() }
            LocationTracker.startLocationUpdates(applicationContext)
            locationServiceStarted = true
        } catch (e: Exception) {
            val isSecurityException = e is SecurityException
            // A missing permission or, from Android 12, a refused foreground start stops the
            // service; any other exception propagates. onDestroy cancels a collector that was
            // already launched.
            when {
                isSecurityException -> {
                    stopSelf()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException -> {
                    stopSelf()
                }
                else -> throw e
            }
        }
    }

    private fun createNotification(): Notification {
        val notifChannelId = "NAV_TRACKING_CHANNEL"
        val channel = NotificationChannel(
            notifChannelId,
            "Navigation Tracking",
            NotificationManager.IMPORTANCE_LOW
        )
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists with this id adds no duplicate, so repeated
        // service starts reuse it.
        nm.createNotificationChannel(channel)
        return NotificationCompat.Builder(this, notifChannelId).apply {
            setContentTitle(getString(R.string.title_navigating_with_brarilia))
            setContentText(getString(R.string.title_tracking_location))
            setSmallIcon(R.drawable.ic_navigation_selector)
            setPriority(NotificationCompat.PRIORITY_LOW)
        }.build()
    }

    /**
     * Follows each location fix along the route being navigated (NavigationModelHolder) and
     * publishes the tracker's answer: the progress on the route, or that a new route is needed.
     */
    private suspend fun trackNavigation() {
        var trackedRoute: RouteUiModel? = null
        LocationTracker.updates.collect { location ->
            val tracker = viewModel ?: return@collect
            val route = NavigationModelHolder.navigationModel
            // This is an identity check: the tracker is reset only when the holder points to a
            // different route object. An unchanged reference keeps the tracker's accumulated
            // state.
            if (route !== trackedRoute) {
                trackedRoute = route
                tracker.setRoute(route)
            }
            // Location.speed is in metres per second, and the cast requires the tracker's result
            // to be a LatLngProvider.
            val update = tracker.updateLocation(LatLng(location.latitude, location.longitude), location.speed)
            stateFlow.value = update as LatLngProvider
        }
    }

    override fun onDestroy() {
        trackingJob?.cancel()
        scope.cancel()
        if (locationServiceStarted) {
            LocationTracker.fusedClient.removeLocationUpdates(LocationTracker.callback)
        }
        super.onDestroy()
    }
}
