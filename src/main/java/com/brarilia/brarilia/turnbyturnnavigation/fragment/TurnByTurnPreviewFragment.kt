/*
 * Shows a planned route on a map and lets the user start turn-by-turn navigation from it.
 * onCreateView inflates the binding, and onViewCreated then wires view-model observers,
 * route-planner callbacks and the stops passed in arguments into the route view model. Request
 * code 100 links the location check to both onActivityResult and onRequestPermissionsResult, and
 * each asks for a current-location route on success. Starting navigation puts the fastest route in
 * NavigationModelHolder and opens the navigation activity through startLauncher.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.FragmentTurnByTurnPreviewBinding
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.maps.BaseMapFragment
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.maps.extension.enableMyLocationIfPermitted
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.truckstop.extensions.configureMap
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.model.NavigationModelHolder
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel
import com.brarilia.brarilia.widget.SnackbarBuilder
import kotlinx.coroutines.launch

/**
 * Fragment to preview the route on the map.
 */
class TurnByTurnPreviewFragment : BaseMapFragment<FragmentTurnByTurnPreviewBinding>() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * getMapView checks isInitialized first.
     */
    lateinit var binding: FragmentTurnByTurnPreviewBinding

    /**
     * Each lazy property passes a different index (0 to 3) to PreviewViewModelFactory and casts
     * the result. A ClassCastException is thrown on first access if the type does not match.
     * SYNCHRONIZED makes sure only one instance is built, even when threads race.
     */
    val viewModel: TurnByTurnNavigationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PreviewViewModelFactory(this, 0).invoke() as TurnByTurnNavigationViewModel
    }

    val routeViewModel: RoutePlannerViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PreviewViewModelFactory(this, 1).invoke() as RoutePlannerViewModel
    }

    /**
     * Exposed as a Lazy so callers read .value. The permission-denied snackbar in
     * onRequestPermissionsResult uses it.
     */
    @JvmField
    val analyticsManager: Lazy<AnalyticsManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PreviewViewModelFactory(this, 2).invoke() as AnalyticsManager
    }

    /**
     * The logger behind the "Started Navigating Route" debug entry in handleTurnByTurnStart.
     */
    val stopsLazy: Lazy<AppLoggerImpl> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PreviewViewModelFactory(this, 3).invoke() as AppLoggerImpl
    }

    companion object {

        /**
         * Static accessor to the route planner view. It throws if the fragment's binding has not
         * been inflated yet.
         */
        @JvmStatic
        fun getRoutePlanner(turnByTurnPreviewFragment: TurnByTurnPreviewFragment): RoutePlannerView =
            turnByTurnPreviewFragment.binding.routePlanner

    }

    /**
     * registerForActivityResult must be called before the fragment is created, which is why both
     * launchers are property initializers. handleTurnByTurnStart launches this one; the callback
     * gets index 0, and destinationLauncher's gets index 1.
     */
    val startLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TurnByTurnPreviewResultCallback(this, 0)
        )

    val destinationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TurnByTurnPreviewResultCallback(this, 1)
        )

    /**
     * Only request code 100 is handled; other codes go only to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the location request code.
        if (requestCode == 100) {
            // The coroutine runs in the fragment's lifecycleScope. The return skips the non-OK
            // branch below.
            if (resultCode == Activity.RESULT_OK) {
                // Location services are on: the route starts from where the device is.
                lifecycleScope.launch {
                    // Location display is enabled before the route request, so the map can show
                    // the device position the route starts from.
                    enableMyLocationIfPermitted(requireContext(), map)
                    viewModel.requestCurrentLocationRoute()
                }
                return
            }
            androidx.media3.common.audio.c.S(binding, R.string.title_location_services_location)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTurnByTurnPreviewBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults (cancelled request) counts as not granted.
        val granted = grantResults.isNotEmpty() && grantResults.all { grantResult ->
            grantResult == PackageManager.PERMISSION_GRANTED
        }

        // Code 100 matches the code passed to runWithLocationCheck. If permission is granted and a
        // map exists, location display is enabled before the route request. If denied, a snackbar
        // with a settings action appears on the activity root view; it is skipped when the
        // fragment has no activity.
        when (requestCode) {
            100 -> {
                if (granted) {
                    map?.let { enableMyLocationIfPermitted(requireContext(), it) }
                    viewModel.requestCurrentLocationRoute()
                } else {
                    activity?.window?.decorView?.rootView?.let { view ->
                        SnackbarBuilder.showSnackbarWithSettingsAction(
                            view,
                            requireContext(),
                            R.string.navigation_location_permission_required,
                            analyticsManager.value
                        )
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed even
        // if the fragment instance survives.
        viewModel.currentLocationState.observe(viewLifecycleOwner, TurnByTurnPreviewCallback2(this, 1)::invoke)
        viewModel.stateLiveData.observe(viewLifecycleOwner, TurnByTurnPreviewCallback2(this, 2)::invoke)

        viewLifecycleOwner.lifecycleScope.launch {
            // Null stop states are ignored, and each non-null state goes to a new
            // RouteStateHandler.
            viewLifecycleOwner.collectWhenStarted(routeViewModel.stopsState) { state ->
                state?.let { RouteStateHandler(this@TurnByTurnPreviewFragment).handle(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.collectWhenStarted(routeViewModel.stopsEvents, StopsStateHandler(this@TurnByTurnPreviewFragment)::handle)
        }

        // Avoiding tolls or not asks for the route again.
        binding.materialSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.avoidTollsCheckBox.isChecked = isChecked
            // The switch is mirrored into avoidTollsCheckBox because handleTurnByTurnStart reads
            // the toll choice from the checkbox, not from the switch.
            routeViewModel.evaluateRouteState()
        }

        binding.closeButton.setDebouncedClick { PreviewCallback(this, 2).invoke() }

        // The close button stays visible unless the argument is explicitly false. Missing
        // arguments or a missing key default to visible.
        binding.closeButton.setVisibilityFlag(
            arguments?.getBoolean("close-option_enabled") ?: true
        )

        // Request code 100 must match the code checked in onActivityResult and
        // onRequestPermissionsResult, or the results would be ignored.
        runWithLocationCheck(100, { PreviewCallback(this, 0).invoke() })

        with(binding.routePlanner) {
            // The planner allows two to five stops.
            minStops = 2
            maxStops = 5
            setOnAddStopClicked { PreviewCallback(this@TurnByTurnPreviewFragment, 3).invoke() }
            setOnStopSelected(TurnByTurnPreviewCallback2(this@TurnByTurnPreviewFragment, 3))
            setOnStopRemoved(TurnByTurnPreviewCallback2(this@TurnByTurnPreviewFragment, 4))
            setOnStopsReOrdered(TurnByTurnPreviewCallback2(this@TurnByTurnPreviewFragment, 0))
        }

        // Argument order matters: if both "truck-stop" and "destination_selection" are present,
        // the later assignment from destination_selection wins.
        val truckStop: TruckStopMinimalUiModel? = arguments?.getParcelable("truck-stop")
        if (truckStop != null) {
            routeViewModel.destinationStop = RouteStopModel.TruckStop(truckStop)
        }

        val destinationSelection: LocationSearchResult? =
            arguments?.getParcelable("destination_selection")
        if (destinationSelection != null) {
            routeViewModel.destinationStop =
                routeViewModel.routeStopMapper.mapFrom(destinationSelection)
        }

        val prepopulatedStops: ArrayList<RouteStopModel>? =
            arguments?.getParcelableArrayList("prepopulated-stops")

        // Prepopulated stops replace the whole stops list and trigger a route evaluation.
        // loadInitialStops still runs afterwards in every case.
        if (prepopulatedStops != null) {
            routeViewModel.stops = prepopulatedStops.toMutableList()
            routeViewModel.evaluateRouteState()
        }

        routeViewModel.loadInitialStops()

        PreviewCallback(this, 1).invoke()
    }

    /**
     * Starts navigating the previewed route: the navigation screen follows this route (the shared
     * NavigationModelHolder) through the planned stops, and hands back the stops not yet reached.
     */
    fun handleTurnByTurnStart(turnByTurn: TurnByTurnUiModel) {
        // ArrayList copies the current stops, so later edits in the planner do not change what is
        // sent, and it gives the ArrayList type that putParcelableArrayListExtra needs.
        val stops = ArrayList(routeViewModel.stops)
        // Read from the checkbox that the switch listener keeps in sync.
        val avoidTolls = binding.avoidTollsCheckBox.isChecked
        // Logs the stops and toll choice (StartNavigationLogger.logStart's body).
        stopsLazy.value.debug(
            "Started Navigating Route",
            mutableMapOf(
                Pair("routeStops", stops.joinToString { it.name ?: it.id }),
                Pair("avoidTolls", avoidTolls)
            )
        )
        // The holder is filled before the launch so the navigation activity can read the route
        // once it starts. The activity result comes back through the callback registered with
        // startLauncher.
        NavigationModelHolder.navigationModel = turnByTurn.fastestRoute
        startLauncher.launch(
            Intent(requireContext(), TurnByTurnNavigationActivity::class.java)
                .putParcelableArrayListExtra("stops", stops)
                .putExtra("avoid_tolls", avoidTolls)
        )
    }

    /**
     * Returns null before onCreateView, so the base class can tell that no map view exists yet.
     */
    override fun getMapView(): MapView? =
        if (this::binding.isInitialized) binding.map else null

    override fun setupMap() {
        configureMap(requireContext(), map, false)
    }

    /**
     * Does nothing without a map. The marker bitmap takes the drawable's intrinsic size, so a
     * 48x64 drawable gives a 48x64 bitmap. A missing drawable, or one with no intrinsic size,
     * gives a 1x1 bitmap. A missing drawable leaves that bitmap blank, and a sizeless drawable is
     * drawn scaled into the 1x1 bounds.
     */
    fun addMarker(position: LatLng, iconRes: Int) {
        val map = map ?: return
        val options = MarkerOptions().position(position)
        val context = requireContext()
        val drawable = ContextCompat.getDrawable(context, iconRes)
        val bitmap = if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        if (drawable != null) {
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        map.addMarker(options.icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
    }

    /**
     * Does nothing without a map. colorRes is resolved to a color through the context, width is
     * passed straight to PolylineOptions, and both ends get round caps.
     */
    fun addPolyline(width: Float, colorRes: Int, points: ArrayList<LatLng>) {
        map?.addPolyline(
            PolylineOptions()
                .addAll(points)
                .color(requireContext().getColor(colorRes))
                .width(width)
                .startCap(RoundCap())
                .endCap(RoundCap())
        )
    }

}
