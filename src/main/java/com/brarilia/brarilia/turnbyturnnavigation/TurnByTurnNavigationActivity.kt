/*
 * Runs the full-screen navigation map: it binds to and starts a tracking service, forwards the
 * service's location flow into the view model's activeLocation, and handles each update in
 * handleLocationUpdate. An update of type ReroutingRequired asks the view model for a new route. A
 * Progress update drives stop-arrival cards, analytics, spoken instructions, marker animation,
 * fuel recommendations and the debug overlays. Each route from routeLiveData is redrawn and also
 * stored in NavigationModelHolder, which the tracking service reads. onStart binds and starts the
 * service only after the permission check, onStop unbinds, and onDestroy stops the service and
 * shuts down the speaker.
 */
package com.brarilia.brarilia.turnbyturnnavigation

import android.animation.ValueAnimator
import android.app.ServiceStartNotAllowedException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.ktx.awaitMap
import io.intercom.android.sdk.Intercom
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ManuallyEndedNavigation
import com.brarilia.brarilia.analytics.NavigatedThreeMilesFromStart
import com.brarilia.brarilia.analytics.NavigationReachedDestination
import com.brarilia.brarilia.analytics.NavigationReachedStopEvent
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.databinding.ActivityNavigationBinding
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.extensions.setTransparentStatusBar
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.route.CoroutineBlock
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.turnbyturnnavigation.fragment.BottomSheetDestinationReachedFragment
import com.brarilia.brarilia.turnbyturnnavigation.fragment.FuelStopRecommendationFragment
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TruckStopArrivedFragment
import com.brarilia.brarilia.turnbyturnnavigation.model.GeofenceCategory
import com.brarilia.brarilia.turnbyturnnavigation.model.LatLngProvider
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationAction
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationModelHolder
import com.brarilia.brarilia.turnbyturnnavigation.model.Progress
import com.brarilia.brarilia.turnbyturnnavigation.model.ReroutingRequired
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteGeofence
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteUiModel
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingBinder
import com.brarilia.brarilia.turnbyturnnavigation.service.NavigationTrackingService
import com.brarilia.brarilia.turnbyturnnavigation.state.RouteRecommendationState
import com.brarilia.brarilia.turnbyturnnavigation.voice.NavigationStepSpeaker
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import com.brarilia.brarilia.widget.SnackbarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

/**
 * Full-screen turn-by-turn navigation activity.
 */
class TurnByTurnNavigationActivity : BaseActivity() {
    
    /**
     * The activity edits the view model's stops list in place, both when a stop is reached and
     * when the driver removes one, so the view model and this class share that list.
     */
    internal val viewModel: TurnByTurnNavigationViewModel by viewModel()
    internal val analytics: AnalyticsManager by inject()
    
    internal lateinit var binding: ActivityNavigationBinding

    /**
     * Stays null until awaitMap in onCreate completes. Every map call in this class goes through a
     * null-safe reference, so calls made before the map is ready do nothing.
     */
    internal var googleMap: GoogleMap? = null

    //region: Variables related to user's manual panning.
    private var userPanning = false
    //endregion
    
    //region: Variables related to compass.
    private var sensorManager: SensorManager? = null
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only receives
     * sensor events while the activity is in the foreground.
     */
    private var sensorListener: CompassSensorListener? = null

    /**
     * Used as the driver marker's rotation and as the camera bearing. Progress updates overwrite
     * it, and while rerouting it is copied from targetBearing instead.
     */
    internal var driverBearing: Float = 0f
    internal var targetBearing: Float = 0f

    // 0 for the flat view and 45 for the 3D view.
    internal var cameraTilt: Float = 0f
    //endregion
    
    //region: Variables related to driver location.
    internal var currentLocation: LatLng? = null
    /**
     * Created lazily by updateDriverMarker. drawRoute sets it to null because GoogleMap.clear()
     * has already removed it, so the next update builds a new marker.
     */
    private var driverMarker: Marker? = null

    // Variables to handle location updates.
    private var isProcessingUpdate = false
    internal var lastUpdateTime: Long = 0
    //endregion

    //region: Variables related to markers and circles.
    private val circles = ArrayList<Circle>()
    /**
     * Debug overlay objects that are kept so that clearStepOverlays can remove them from the map
     * before the next update draws them again.
     */
    private val markers = ArrayList<Marker>()
    //endregion


    internal var followDriver = true
    companion object {
        /**
         * Map zoom used when recentering the camera on the driver.
         */
        private const val DEFAULT_ZOOM_LEVEL = 18f
    }

    /**
     * Read by the recenter button and by resetRouteView when they build a camera position.
     */
    internal var zoomLevel = DEFAULT_ZOOM_LEVEL

    /**
     * Assigned at the end of onCreate. The mute button, the voice logic and onDestroy all read it,
     * and none of them runs before onCreate returns.
     */
    private lateinit var stepSpeaker: NavigationStepSpeaker
    /**
     * The trigger geofence that was last considered for speech. A voice instruction is only built
     * when the matched trigger geofence differs from this one.
     */
    private var previousStep: RouteGeofence? = null

    /** Tracks the last processed waypoint geofence to avoid duplicate processing. */
    private var lastProcessedStep: RouteGeofence? = null

    /** Stores the next stop to navigate to (for transitioning between waypoints). */
    internal var nextStop: RouteStopModel? = null

    /** Distance traveled so far in miles. */
    private var remainingDistance = 0.0

    /** Tracks the last recommendation to avoid duplicate requests. */
    private var lastRecommendation: RouteRecommendationUiModel? = null

    /** Remaining duration in minutes. */
    private var remainingDuration: Double = 0.0

    /**
     * First and last stop from the intent. When the intent has no stops extra this stays null, and
     * the three-mile analytics event is never sent.
     */
    private var routeEndpoints: RouteEndpoints? = null
    
    /**
     * Ensures the three-mile event is tracked at most once per activity instance.
     */
    private var arrivalTracked = false

    /**
     * Once set by the final destination, handleLocationUpdate still stores the location but
     * returns right after, so no later update draws, speaks or advances stops.
     */
    private var destinationReached = false

    /** Current vehicle speed. */
    internal var speed = 0f

    /**
     * Registered in a field initializer, because the activity result API needs registration before
     * the activity reaches STARTED. Whatever result comes back, the truck stop card is dismissed.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        dismissTruckStopFragment()
    }

    /**
     * Set only while connected. onServiceDisconnected and onStop set it back to null.
     */
    private var trackingService: NavigationTrackingService? = null

    /** Hands the service's updates to the view model while bound. */
    private var trackingUpdates: Job? = null
    
    /** Whether we've bound to the service. */
    private var serviceBound = false
    
    private val serviceConnection = object : ServiceConnection {
        // Connects the service's flow to the view model. Any earlier collector is cancelled first,
        // so after a reconnect only one job writes into activeLocation.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast gives null for any binder that is not the service's own. In that case
            // trackingService stays null while serviceBound is still set to true.
            trackingService = (service as? NavigationTrackingBinder)?.service
            serviceBound = true
            // The first value is the flow's placeholder at (0, 0), not a location.
            trackingUpdates?.cancel()
            // The collector runs in lifecycleScope, so it also ends when the activity is
            // destroyed, even if onStop never cancelled it.
            trackingUpdates = trackingService?.let { tracking ->
                lifecycleScope.launch {
                    tracking.stateFlowView.drop(1).collect { viewModel.activeLocation.value = it }
                }
            }
        }

        // Forwarding stops here and resumes only if onServiceConnected runs again.
        override fun onServiceDisconnected(name: ComponentName?) {
            trackingUpdates?.cancel()
            trackingService = null
            // The binding itself stays in place until onStop unbinds it.
        }
    }
    
    /** Whether to show step trigger geofences and recommendations on the map. */
    private var showOverlays = false

    /**
     * List of polylines for the current route.
     *
     * @see .resetRouteView
     */
    private val routePolylines: ArrayList<Polyline> = ArrayList()

    /**
     * List of markers on the route.
     *
     * @see .resetRouteView
     */
    private val routeMarkers: ArrayList<Marker> = ArrayList()


    /**
     * Builds the view and registers the LiveData observers, the map lifecycle, the button
     * handlers, the compass and the intent data. The speaker is created last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentViewWithoutApplyingWindowInsets(binding.root)
        // Keeps the display on for as long as this window is shown during navigation.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTransparentStatusBar()
        
        // The content is set without applying window insets, so the bottom sheet pads itself by
        // the system bar height. Returning the insets unconsumed lets other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomSheet) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(bottom = bars.bottom)
            insets
        }

        // Subscribe to gps updates from the ViewModel.
        viewModel.activeLocation.observe(this) { update ->
            lifecycleScope.launch { handleLocationUpdate(update) }
        }

        // The remove-next-stop control is only shown when the view model reports more than one
        // stop.
        viewModel.hasMultipleStops.observe(this) { canRemove ->
            if (canRemove) binding.textRemoveNextStop.setVisible() else binding.textRemoveNextStop.setGone()
        }

        viewModel.canAddStop.observe(this) { canAdd ->
            if (canAdd) binding.textAddStop.setVisible() else binding.textAddStop.setGone()
        }
        // A new route ends any reroute in progress. Clearing isProcessingUpdate lets a later
        // ReroutingRequired ask again, and a null route only clears the map.
        viewModel.routeLiveData.observe(this) { route ->
            isProcessingUpdate = false
            binding.reroutingLoadingView.setGone()
            // The tracking service follows the route that is drawn.
            NavigationModelHolder.navigationModel = route?.fastestRoute
            drawRoute(route?.fastestRoute)
        }
        // An error also ends the reroute wait. Only a RouteRecommendationState error shows a card,
        // through showFuelRecommendation.
        viewModel.errorLiveData.observe(this) {
            isProcessingUpdate = false
            binding.reroutingLoadingView.setGone()
            if (it is RouteRecommendationState) showFuelRecommendation(it)
        }

        // MapView needs each lifecycle call forwarded to it. Its saved state is read back from the
        // key that onSaveInstanceState writes.
        binding.map.onCreate(savedInstanceState?.getBundle("MapViewBundleKey"))
        // awaitMap suspends until the map is ready, so googleMap is still null when the first
        // observers fire.
        lifecycleScope.launch { googleMap = binding.map.awaitMap() }

        // region: Debug mode
        if (applicationInfo.packageName != "com.brarilia.brarilia") {
            // The debug toggle appears for any package name other than the one compared above.
            binding.btnDebug.setVisible()
            binding.btnDebug.setOnClick {
                // Turning overlays off removes them at once. Turning them on draws nothing until
                // the next location update reaches the end of handleLocationUpdate.
                showOverlays = !showOverlays
                if (!showOverlays) clearStepOverlays()
            }
        } else {
            binding.btnDebug.setGone()
        }
        // endregion

        // region: Multi-axis views
        binding.btn3dView.setOnClick {
            // Change camera tilt.
            cameraTilt = if (cameraTilt == 45.0f) 0f else 45.0f
            // Updates like these require to update the icon as well.
            drawRoute(viewModel.routeLiveData.value?.fastestRoute)
            // Changing tilt between 0 and 45 runs drawRoute, which clears the map and nulls
            // driverMarker. This call then creates a new marker with the arrow icon for the new
            // tilt, so the zero duration never animates anything here.
            updateDriverMarker(0)
        }
        // endregion

        // region: Toggle satellite
        binding.btnToggleSatellite.setOnClick {
            // No map instance? Cannot + should not toggle ui.
            if (googleMap == null) return@setOnClick
            // Only flips the switch. The switch's change listener below is what changes the map
            // type.
            binding.switchToggleSatellite.toggle()
        }

        binding.btnMute.setOnClick {
            // The button's checked state mirrors the speaker's muted flag, so the two stay in
            // step.
            stepSpeaker.muted = !stepSpeaker.muted
            binding.btnMute.isChecked = stepSpeaker.muted
        }

        // Turns follow mode back on and animates the camera to the last known location. Without a
        // location, only the button is hidden.
        binding.btnRecenter.setOnClick {
            followDriver = true
            binding.btnRecenter.setGone()
            currentLocation?.let {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(it).zoom(zoomLevel).tilt(cameraTilt)
                            .bearing(driverBearing).build()
                    )
                )
            }
        }

        // Sends the manual-end analytics event only after three miles, then returns the stops that
        // are left to the caller.
        binding.btnEndNavigation.setOnClick {
            trackDistanceProgress()
            finishWithStops()
        }

        // Checked means satellite and unchecked means the normal map. Nothing happens before the
        // map exists.
        binding.switchToggleSatellite.setOnCheckedChangeListener { _, isChecked ->
            val map = googleMap ?: return@setOnCheckedChangeListener
            val type = if (isChecked)
                GoogleMap.MAP_TYPE_SATELLITE
            else
                GoogleMap.MAP_TYPE_NORMAL
            map.mapType = type
        }
        // endregion

        binding.textAddStop.setOnClick {
            // Adding a stop leaves this screen the same way as ending navigation does: the stop
            // list as it is now becomes the activity result.
            trackDistanceProgress()
            finishWithStops()
        }
        binding.textRemoveNextStop.setOnClick {
            // Remove the stop that comes after the current location.
            viewModel.stops?.apply {
                // Index 0 is left in place and index 1 is dropped. For example [A, B, C] becomes
                // [A, C], and a list with one stop is not changed.
                if (size > 1) removeAt(1)
            }
            // The route is asked again from where the driver is, through the stops left.
            viewModel.currentLocation?.let { viewModel.updateStartLocation(it) }
            // Update UI to reflect new route.
            viewModel.updateStopControls()
        }

        binding.textReportIssue.setOnClick {
            showIncidentsOptionsPopup()
        }

        // The compass listener gets a reference to the activity so it can report back to it.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorListener = CompassSensorListener(this)

        // A one-element list makes start and end the same point, and an empty list makes both
        // endpoints null while routeEndpoints is still set.
        intent.extras?.getParcelableArrayList<RouteStopModel>("stops")?.let { stops: List<RouteStopModel> ->
            viewModel.stops = stops.toMutableList()
            // Update UI to reflect which stop is going to be removed (if any).
            viewModel.updateStopControls()
            routeEndpoints = RouteEndpoints(stops.firstOrNull()?.getLatLng(), stops.lastOrNull()?.getLatLng())
        }

        // Defaults to false when the intent has no such extra.
        viewModel.optimizeRoute = intent.getBooleanExtra("avoid_tolls", false)

        // System back behaves like the end-navigation button.
        addBackPressedAction {
            trackDistanceProgress()
            finishWithStops()
        }
        // Built from the application context rather than the activity.
        stepSpeaker = NavigationStepSpeaker(applicationContext)
    }
    /**
     * The rotation listener is unregistered here, so the sensor does not deliver events while the
     * activity is paused.
     */
    override fun onPause() {
        sensorManager?.unregisterListener(sensorListener)
        binding.map.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()

        // Registers for the rotation vector sensor at UI rate whenever a sensor manager was
        // obtained in onCreate.
        val sensorManager = this.sensorManager ?: return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Binds to and starts the tracking service only when both location permissions are granted.
     * Otherwise it shows a settings snackbar and returns, so no location updates are delivered.
     */
    override fun onStart() {
        super.onStart()
        // Checks the first two entries of AppUtils.locationPermissions and stops at the first one
        // that is missing.
        for (i in 0 until 2) { // Both location permissions are required.
            if (!AppUtils.hasPermission(this, AppUtils.locationPermissions[i])) {
                SnackbarHelper.showSnackbarWithSettingsAction(this.window.decorView.rootView,
                    this, R.string.navigation_location_permission_required, analytics)
                return
            }
        }
        val serviceIntent = Intent(this, NavigationTrackingService::class.java)
        // bindService returns whether the bind was requested. Storing that result means onStop
        // knows whether to unbind without waiting for the connection callback.
        serviceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        try {
            // Starting the service in addition to binding it keeps the service alive after onStop
            // unbinds.
            ContextCompat.startForegroundService(this, serviceIntent)
        } catch (exception: Exception) {
            // The SDK check runs first because ServiceStartNotAllowedException only exists from
            // Android 12 on. Any other exception, or any exception on an older release, is thrown
            // again.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || exception !is ServiceStartNotAllowedException) {
                throw exception
            }
            SnackbarHelper.showSnackbarWithSettingsAction(this.window.decorView.rootView,
                this, R.string.navigation_background_service_restricted, analytics)
        }
        binding.map.onStart()
    }


    /**
     * Stops forwarding and releases the binding. The started service keeps running until onDestroy
     * stops it.
     */
    override fun onStop() {
        // serviceBound is set when onStart binds, so unbinding here does not depend on the
        // connection callback having run.
        trackingUpdates?.cancel()
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
        trackingService = null
        binding.map.onStop()
        super.onStop()
    }

    /**
     * Stops the service, clears the route view and the shared route, and shuts the speaker down by
     * hand.
     */
    override fun onDestroy() {

        stopService(Intent(this, NavigationTrackingService::class.java))
        
        resetRouteView()
        binding.map.onDestroy()

        // Clearing the shared route means nothing reading NavigationModelHolder still sees this
        // activity's route.
        NavigationModelHolder.navigationModel = null

        val speaker = stepSpeaker
        Log.d("NavigationStepSpeaker", "Shutting down NavigationStepSpeaker")
        // Pending handler messages are dropped before the engine is shut down, so nothing posted
        // earlier runs after shutdown.
        speaker.handler.removeCallbacksAndMessages(null)
        speaker.abandonAudioFocus()
        speaker.textToSpeech?.let {
            it.stop()
            it.shutdown()
        }
        speaker.textToSpeech = null
        speaker.audioFocusRequest = null
        speaker.isReady = false
        speaker.isSpeaking = false
        super.onDestroy()
    }

    /**
     * Goes through the same back action as system back, which returns the stops and finishes.
     */
    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /**
     * Forwards low-memory callbacks to the MapView.
     */
    override fun onLowMemory() { binding.map.onLowMemory(); super.onLowMemory() }

    /**
     * MapView keeps its state in a nested bundle under the key that onCreate reads. The bundle is
     * created when it is missing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        binding.map.onSaveInstanceState(mapViewBundle)
    }


    /**
     * The first call after a location exists adds the marker in place and returns. Later calls
     * animate the move over the given duration and the turn over a fixed 1000 ms, starting from
     * the marker's current rotation.
     */
    internal fun updateDriverMarker(duration: Long) {
        // No location data? Cannot + should not update driver marker.
        val location = currentLocation ?: return

        val markerState = driverMarker
        if (markerState == null) {
            // The icon is only chosen when the marker is created, so a change of tilt needs the
            // marker to be rebuilt.
            val driverIcon = when (cameraTilt) {
                45.0f -> R.drawable.ic_arrow_driver_location_3d
                else -> R.drawable.ic_arrow_driver_location
            }
            val icon = getBitmapDescriptor(driverIcon)
            driverMarker = googleMap?.addMarker(
                MarkerOptions().position(location).let {

                    it.icon(icon)

                    // A centre anchor puts the arrow's middle on the location and makes the
                    // rotation pivot around it. flat(true) lays the marker on the map surface, so
                    // its rotation is measured from north.
                    it.anchor(0.5f, 0.5f)

                    it.rotation(driverBearing)
                        .flat(true)
                           })
            return
        }

        // Animate position update.
        val startPosition = markerState.position
        val endPosition = location
        // Both animators give their listeners fractions from 0 to 1.
        val txAnimator = ValueAnimator.ofFloat(0f, 1f)
        txAnimator.duration = duration
        txAnimator.addUpdateListener(
             MarkerAndIconAnimationListener(startPosition, endPosition, markerState)
        )

        // Animate rotation.
        val startRotation = markerState.rotation
        val endRotation = driverBearing
        val rxAnimator = ValueAnimator.ofFloat(0f, 1f)
        // The turn always takes 1000 ms, whatever the duration argument is. For example, a 0 ms
        // move still rotates over one second.
        rxAnimator.duration = 1000 // ms
        rxAnimator.addUpdateListener(MarkerRotationAnimationListener(this, startRotation,
             endRotation, markerState))
        // Start animations.
        rxAnimator.start()
        txAnimator.start()
    }

    /**
     * GoogleMap.clear() removes every shape on the map, including the driver marker and any debug
     * overlays. A null model leaves the map empty.
     */
    private fun drawRoute(model: RouteUiModel?) {

        googleMap?.clear() // Remove all existing map elements

        driverMarker = null

        // Draw route polyline
        if (model != null) {
            // Route line drawn on top of its outline.
            model.geometry.run {
                // The 16 px outline is drawn first and the 8 px line on top, so 4 px of outline
                // shows on each side.
                drawPolyline(16f, R.color.tbt_route_outline, coordinates)
                drawPolyline(8f, R.color.tbt_route_line, coordinates)
            }

            // The coordinate list must not be empty, because last() throws on an empty list.
            val finishLatLng = model.geometry.coordinates.last()
            // Draw finishing marker
            googleMap?.addMarker(MarkerOptions().position(finishLatLng).icon(getBitmapDescriptor(R.drawable.ic_end_route)))
        }
    }

    /**
     * Resolves the colour resource and draws a line with round caps at both ends.
     */
    private fun drawPolyline(width: Float, color: Int, list: ArrayList<LatLng>) {
        googleMap?.addPolyline(
            PolylineOptions()
                .addAll(list)
                .color(getColor(color))
                .width(width)
                .startCap(RoundCap())
                .endCap(RoundCap()))
    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap at its intrinsic size, so the marker icon
     * matches the drawable's own dimensions.
     */
    private fun getBitmapDescriptor(id: Int): BitmapDescriptor {
        val vectorDrawable: Drawable? = ContextCompat.getDrawable(this@TurnByTurnNavigationActivity, id)
        
        val bitmapWidth = vectorDrawable?.let { if (it.intrinsicWidth > 0) it.intrinsicWidth else 0 } ?: 0
        val bitmapHeight = vectorDrawable?.let { if (it.intrinsicHeight > 0) it.intrinsicHeight else 0 } ?: 0
        
        val bitmap = if (bitmapWidth > 0 && bitmapHeight > 0) {
            Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
        }

        // The drawable is stretched over the whole canvas before it is drawn.
        vectorDrawable?.let {
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Every way out of this screen shown here ends in this method: the end button, add stop, back
     * and the destination card's close. The caller gets the stops list after any stops already
     * reached were removed.
     */
    internal fun finishWithStops() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("stops", viewModel.stops as ArrayList<out Parcelable>)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Stores the location, then either asks for a reroute or processes a Progress update.
     * Processing covers stop arrival, bearing, speech, marker and camera work, fuel
     * recommendations and, in debug mode, overlays.
     */
    private suspend fun handleLocationUpdate(latLng: LatLngProvider) {
        // Both copies are updated before the destinationReached check, so recentering and stop
        // removal still use the newest position after arrival.
        currentLocation = latLng.location

        viewModel.currentLocation = latLng.location

        // 1. STOP IF DESTINATION IS ALREADY REACHED; PREVENT FURTHER UPDATES.
        if (destinationReached) return

        // 2. HANDLE REROUTING IF ROUTE IS NOT MATCHED.
        if (latLng is ReroutingRequired) {
            // Reroute only once.
            if (!isProcessingUpdate) {
                // Set before the suspension, so updates that arrive during the reroute skip the
                // request. It is cleared when a route or an error arrives.
                isProcessingUpdate = true
                withContext(Dispatchers.Main) {
                    binding.reroutingLoadingView.setVisible()
                }
                // The new route is requested from the driver's position at this moment.
                viewModel.updateStartLocation(latLng.currentLocation)
            }
            // Until the new route arrives, the marker and camera use targetBearing.
            driverBearing = targetBearing
            return
        }

        // 3. HANDLE NORMAL ROUTE MATCHED UPDATES.
        latLng as Progress

        val isFinalDestination = latLng.reachedFinalDestination
        val step = latLng.matchedGeofence
        // Holds distance traveled in miles. For example, 2.9 sends nothing, while 3.0 sends the
        // three-mile event once, and trackDistanceProgress uses the same threshold.
        remainingDistance = latLng.traveledDistanceMiles
        speed = latLng.currentSpeedMps
        
        // Track arrival metric (3 miles from start)
        if (!arrivalTracked && routeEndpoints != null && remainingDistance >= 3.0) {
            arrivalTracked = true
            val originLatLng = routeEndpoints?.startPoint
            val destinationLatLng = routeEndpoints?.endPoint
            analytics.track(NavigatedThreeMilesFromStart(originLatLng, destinationLatLng))
        }

        // Avoid UI updates if activity is finishing.
        if (isFinishing) return

        // Trigger navigation to next stop if intermediate destination reached
        if (latLng.reachedMidDestination || isFinalDestination) {
            // Not a duplicate.
            if (step != lastProcessedStep) {
                // At a route stop or the final destination.
                val arg1 = step.category == GeofenceCategory.RouteStopDestination
                // Only stop and destination geofences count as arrivals. lastProcessedStep stops
                // consecutive updates on the same geofence from being handled twice.
                val arg2 = step.category == GeofenceCategory.Destination
                if (arg1 || arg2) {
                    lastProcessedStep = step
                    
                    // Track navigation stop completion
                    if (isFinalDestination) {
                        analytics.track(NavigationReachedDestination.INSTANCE)
                        // From here on every update returns at the destinationReached check.
                        destinationReached = true
                    } else {
                        analytics.track(NavigationReachedStopEvent.NAVIGATION_REACHED_STOP)
                    }

                    // Check if there's a next waypoint to navigate to
                    val stops = viewModel.stops
                    // Index 0 is the start and index 1 the stop just reached. Example: with
                    // [Start, TruckStop T, D], reaching T shows T's card and leaves [Start, D].
                    // Reaching D then shows the destination card and leaves [Start].
                    if (!stops.isNullOrEmpty() && stops.size > 1) {
                        nextStop = stops[1]
                        
                        // A truck stop always gets the truck stop card, even at the final
                        // destination; the card is told through its arguments whether this is the
                        // end.
                        if (nextStop is RouteStopModel.TruckStop) {
                            val stopName = (nextStop as RouteStopModel.TruckStop).truckStop.name
                            // Show truck arrival card
                            if (!supportFragmentManager.isStateSaved) {
                                binding.expandableInstructionsBanner.fadeOutAndGone()
                                val stopId = (nextStop as? RouteStopModel.TruckStop)?.id
                                val fragment = TruckStopArrivedFragment().also { fragment ->
                                    fragment.arguments = Bundle().apply {
                                        putString("truck-stop-name", stopName)
                                        putBoolean("is-final-destination", isFinalDestination)
                                        putString("truck-stop-id", stopId)
                                    }
                                    fragment.activityHolder = TurnByTurnActivityHolder(this)
                                }

                                // The container is made visible before the fragment is added, so
                                // the enter animation has a visible parent.
                                binding.modalDialogContainer.setVisible()
                                supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_from_bottom,  // enter
                                        0,  // exit
                                        0,  // popEnter
                                        R.anim.slide_to_bottom   // popExit
                                    )
                                    .add(R.id.modal_dialog_container, fragment, "TruckStopArrivedFragment")
                                    .commit()
                            }
                        } else if (isFinalDestination) {
                            // A reached stop that is neither a truck stop nor the final
                            // destination shows no card.
                            val stopName = nextStop?.name
                            // Show destination reached card
                            if (!supportFragmentManager.isStateSaved) {
                                val fragment = BottomSheetDestinationReachedFragment().also { fragment ->
                                    fragment.arguments = Bundle().apply {
                                        putString("destination-name", stopName)
                                    }
                                    // Closing the card ends navigation through finishWithStops.
                                    fragment.onClose = {
                                        finishWithStops()
                                    }
                                }

                                binding.modalDialogContainer.setVisible()
                                supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_from_bottom, 0, 0, R.anim.slide_to_bottom)
                                    .add(R.id.modal_dialog_container, fragment, "DestinationReachedFragment")
                                    .commit()
                            }
                        }
                    }

                    // Advance to the next navigatable stop.
                    viewModel.run {
                        // The reached stop is removed, so index 1 becomes the next stop and the
                        // stop controls are refreshed.
                        if ((stops?.size ?: 0) > 1) {
                            stops?.removeAt(1)
                            updateStopControls()
                        }
                    }
                }
            }
        }

        // After the final destination, bearing, speech, the marker and recommendations are no
        // longer updated.
        if (!destinationReached) {
            driverBearing = latLng.bearing
            remainingDuration = latLng.minutesToComplete

            // Voice Instructions
            if (!userPanning) {
                // Call TTS API if there is voice instructions.
                var instructions: String = latLng.voiceInstruction
                val voiceRequiredAt = latLng.voiceInstructionRequired
                val currentStep = latLng.matchedTriggerGeofence

                // Speaks only when the update asks for it and the trigger geofence has changed, so
                // each trigger is announced once.
                if (voiceRequiredAt && previousStep != currentStep) {
                    previousStep = currentStep
                    val action = currentStep?.triggerType
                    if (action !== NavigationAction.TakeAction) {
                        // The distance arrives in miles. From 1056 ft (0.2 mi) upward it is read
                        // as miles: 0.5 mi gives 2640 ft, shown as miles with 0.5. 0.1 mi gives
                        // 528 ft, shown as 528 feet.
                        val distanceFeet = latLng.distanceToNextStep * 5280.0
                        val distance = when {
                            distanceFeet >= 1056.0 -> getString(R.string.title_n_miles, distanceFeet / 5280.0)
                            else -> getString(R.string.title_n_feet, distanceFeet.toInt())
                        }
                        instructions = getString(
                            R.string.title_in_distance_instruction, distance, instructions
                        )
                    }

                    // Actionable steps interrupt and may repeat the previous instruction.
                    val interrupt = previousStep?.triggerType == NavigationAction.TakeAction
                    val speaker = stepSpeaker
                    if (instructions.isEmpty()) {
                        Log.d("NavigationStepSpeaker", "Empty instruction, skipping")
                    } else if (instructions == speaker.lastInstruction && !interrupt) {
                        Log.d("NavigationStepSpeaker", "Duplicate instruction, skipping: $instructions")
                    } else {
                        // Recorded before the readiness check, so a queued instruction or one that
                        // could not be spoken still counts as a duplicate next time.
                        speaker.lastInstruction = instructions
                        if (speaker.initializationFailed) {
                            Log.w("NavigationStepSpeaker", "TTS initialization failed, cannot speak: $instructions")
                        } else if (!speaker.isReady) {
                            Log.d("NavigationStepSpeaker", "TTS not ready, queuing instruction: $instructions")
                            // Only the newest waiting instruction is kept. A later one replaces
                            // it.
                            speaker.pendingInstruction = instructions
                        } else {
                            speaker.speakNow(instructions, interrupt)
                        }
                    }
                }
            }

            // The view and map work runs on the main dispatcher. The marker move lasts 1000 ms,
            // the same as the rotation.
            withContext(Dispatchers.Main) {
                CoroutineBlock(latLng, this@TurnByTurnNavigationActivity, null, 7).invoke(null, null)
                updateDriverMarker(1000)
            }

            // Refuel Recommendation
            latLng.routeRecommendation?.let { recommendation ->
                if (recommendation != lastRecommendation) {
                    lastRecommendation = recommendation
                    currentLocation?.let {
                        val point = PointEntity(latitude = it.latitude, longitude = it.longitude)
                        // The load runs on the IO dispatcher in the view model's scope rather than
                        // the activity's.
                        viewModel.launchJob(
                            "get-fuel-recommendations",
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadFuelRecommendation(recommendation, point)
                            }
                        )
                    }
                }
            }
        }

        // Enqueued debugging overlay drawing.
        if (showOverlays) {
            // Overlays are rebuilt on every update. Clearing first keeps the map showing only the
            // current geofences.
            clearStepOverlays()
            for ((index, geofence) in latLng.triggerGeofences.toList().withIndex()) {
                val geofenceLocation = geofence.coordinate
                val category = geofence.category
                val colorRes = category.colorRes
                // The radius is in meters, and the when must list every GeofenceCategory.
                // The same radii as the tracker's trigger tolerances.
                val radius = when (category) {
                    GeofenceCategory.RouteStopDestination -> 15.0 // meters
                    GeofenceCategory.Destination -> 15.0
                    GeofenceCategory.Step -> 15.0
                    GeofenceCategory.StepStart -> 15.0
                    GeofenceCategory.RouteStart -> 22.5
                    GeofenceCategory.StepSegment -> 22.5
                    GeofenceCategory.StepEnd -> 22.5
                    GeofenceCategory.StepTrigger -> 22.5
                }
                val alpha = 0.4f
                val circle =
                    googleMap?.addCircle(
                        CircleOptions()
                        .center(geofenceLocation)
                        .radius(radius)
                        .fillColor((alpha * 0xFF).toInt() shl 24 or (getColor(colorRes) and 0x00FFFFFF))
                        .strokeColor(getColor(colorRes))
                        .strokeWidth(1f))

                // Trigger geofences are labelled with their action, and the rest with their
                // category and indices.
                val description = if (geofence.category == GeofenceCategory.StepTrigger) {
                    "Trigger:" + geofence.triggerType?.label
                } else {
                    "${geofence.category.label}:L${geofence.legIndex},S${geofence.stepIndex},C${geofence.coordinateIndex},I${geofence.interpolatedIndex}"
                }
                val textBitmap = createTextBitmap(description)
                val textIcon = BitmapDescriptorFactory.fromBitmap(textBitmap)
                // Place text alternatively at the bottom/top of the geofence.
                val anchor = if (index % 2 == 0) 0f else 1f
                val marker = googleMap?.addMarker(MarkerOptions()
                    .position(geofenceLocation)
                    .icon(textIcon)
                    .anchor(0.5f, anchor))
                marker?.let { markers.add(it) }
                circle?.let { circles.add(it) }
            }
            for ((index, recommendation) in latLng.routeRecommendations.toList().withIndex()) {
                val location = recommendation.coordinates
                // Recommendations are shown as 90 m circles with 30% fill: 0.3 × 255 = 76.5, which
                // truncates to 76.
                val radius = 90.0
                val colorRes = R.color.colors_content_brand_primary
                val circle = googleMap?.addCircle(CircleOptions()
                    .center(location)
                    .radius(radius)
                    .fillColor(getColor(colorRes) and 0x00FFFFFF or ((0xFF * 0.3f).toInt() shl 24))
                    .strokeColor(getColor(colorRes))
                    .strokeWidth(2f))
             
                val description = StringBuilder()
                description.append("Category: " + recommendation.category)
                recommendation.truckStop?.name?.let {
                    description.append("\n" + it)
                }
                val textBitmap = createTextBitmap(description.toString())
                val textIcon = BitmapDescriptorFactory.fromBitmap(textBitmap)
                // Place text alternatively at the bottom/top of the recommendation.
                val anchor = if (index % 2 == 0) 0f else 1f
                val marker = googleMap?.addMarker(MarkerOptions()
                    .position(location)
                    .icon(textIcon)
                    .anchor(0.5f, anchor)
                )
                marker?.let { markers.add(it) }
                circle?.let { circles.add(it) }
            }
        }
    }

    /**
     * Sizes the bitmap to the text bounds plus 16 px on every side. For example, 200×30 bounds
     * give a 232×62 bitmap with the baseline at y = 46. The background stays transparent.
     */
    private fun createTextBitmap(text: String): Bitmap {
        val paintText = Paint(Paint.ANTI_ALIAS_FLAG)
        paintText.textSize = 38f  // Set text size
        paintText.color = Color.BLACK  // Set text color
        paintText.textAlign = Paint.Align.LEFT

        val textBounds = Rect()
        paintText.getTextBounds(text, 0, text.length, textBounds)

        val padding = 16f
        val bitmapWidth = textBounds.width() + 2f * padding.toInt()
        val bitmapHeight = textBounds.height() + 2f * padding.toInt()

        val bitmap = createBitmap(bitmapWidth.toInt(), bitmapHeight.toInt())
        val canvas = Canvas(bitmap)

        // Draw the text inside the padding, on the bottom line
        canvas.drawText(text, padding, bitmapHeight - padding, paintText)

        return bitmap
    }

    /**
     * Removes each overlay from the map, then empties both lists so the next update starts from
     * nothing.
     */
    private fun clearStepOverlays() {
        circles.forEach { it.remove() }
        markers.forEach { it.remove() }
        circles.clear()
        markers.clear()
    }

    /**
     * Returns padding in setPadding order: left, top, right, bottom. With neither side clamped,
     * the padded area's centre sits exactly at 85% of the screen height. For example, a 3000 px
     * screen at density 2 gives top 2190 and bottom 90, centred at 2550. The bottom becomes 0
     * whenever 15% of the screen is less than 180 dp.
     */
    internal fun computeMapPadding(): IntArray {
        val padding = IntArray(4)
        padding[0] = 0
        val metrics = resources.displayMetrics
        val screenHeight = metrics.heightPixels
        val dp180 = (180 * metrics.density).toInt()
        val anchor = (screenHeight * 0.85f).toInt()
        padding[1] = max(0, anchor - dp180)
        padding[2] = 0
        padding[3] = max(0, screenHeight - anchor - dp180)
        return padding
    }

    /**
     * Removes the tracked route shapes, applies the map padding, turns follow mode back on, and
     * recenters on the driver when a location is known.
     */
    internal fun resetRouteView() {
        // Clear all existing route elements
        for (polyline in routePolylines) {
            polyline.remove()
        }
        for (marker in routeMarkers) {
            marker.remove()
        }

        // Clear existing collections
        routePolylines.clear()
        routeMarkers.clear()

        val padding = computeMapPadding()
        googleMap?.setPadding(padding[0], padding[1], padding[2], padding[3])
        followDriver = true
        binding.btnRecenter.setGone()

        currentLocation?.let { location ->
            // Initialize camera essentials.
            lifecycleScope.launch {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().target(location).zoom(zoomLevel).tilt(cameraTilt)
                            .bearing(driverBearing).build()
                    )
                )
            }
        }
    }

    /**
     * Tracks a manually ended navigation once at least 3 miles were traveled.
     */
    internal fun trackDistanceProgress() {
        // Three miles is the same threshold the navigation analytics uses above.
        if (remainingDistance >= 3.0) {
            analytics.track(ManuallyEndedNavigation.manuallyEndedNavigation)
        }
    }
    
    /** Issues on the road are reported to support, in the support conversation. */
    private fun showIncidentsOptionsPopup() {
        // Opens the Intercom messenger.
        Intercom.client().present()
    }

    /** The fuel stop recommended on the route, while its card is shown. */
    internal var fuelRecommendation: RouteRecommendationState? = null

    /**
     * Shows the recommended fuel stop's card over the map, unless one is shown already.
     */
    private fun showFuelRecommendation(state: RouteRecommendationState) {
        // Does nothing after state is saved or while a card with this tag is already present, so
        // repeated errors show only one card.
        if (supportFragmentManager.isStateSaved ||
            supportFragmentManager.findFragmentByTag("FuelRecommendationFragment") != null
        ) return
        // Kept for the dismisser that the card receives.
        fuelRecommendation = state
        val truckStop = state.routeRecommendation.truckStop
        val fragment = FuelStopRecommendationFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                putParcelable("fuel-recommendation", state.routeRecommendation)
                putString("truck-stop-name", truckStop?.name)
                putParcelable("route-preview", state.turnByTurn)
                // Uses the duration from the last Progress update, which is 0.0 before any such
                // update.
                putDouble("current-remaining-minutes", remainingDuration)
                // The price is only added when the recommendation has a truck stop.
                truckStop?.let { putDouble("truck-stop-price", it.personalPrice()) }
            }
            fragment.routeState = FuelRecommendationDismisser(this)
        }
        binding.modalDialogContainer.setVisible()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_from_bottom, 0, 0, R.anim.slide_to_bottom)
            .add(R.id.modal_dialog_container, fragment, "FuelRecommendationFragment")
            .commit()
    }

    /**
     * Dismisses the TruckStopArrivedFragment with animation.
     */
    internal fun dismissTruckStopFragment() {
        // Only works while the truck stop card exists and the state is not yet saved. Otherwise
        // the container stays as it is.
        val fragment = supportFragmentManager.findFragmentByTag("TruckStopArrivedFragment")
        if (fragment != null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_to_bottom, 0, 0, 0)
                remove(fragment)
            }.commit()

            // Hide container after animation completes (500ms)
            binding.root.postDelayed({
                binding.modalDialogContainer.setGone()
            }, 500L)
        }
    }
}
