/*
 * Hosts the route settings screens. It reads an optional SettingsMode from the launching intent,
 * seeds the stop planner and route preferences view models from it, and picks the start
 * destination of the navigation graph it inflates. While started, it reruns the route info refresh
 * each time the stop events or the pending route state emit. It navigates between truck details
 * and trip preferences when save or truck-details events arrive.
 */
package com.brarilia.brarilia.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityRouteSettingsBinding
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.route.viewmodel.state.RouteDefaultState
import com.brarilia.brarilia.route.viewmodel.state.RouteEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class RouteSettingsActivity : BaseActivity() {
    // The view models of the route settings screens, resolved by Koin into this activity's store.
    private val routeViewModel by lazy { RouteSettingsViewModelProvider(this, 1).invoke() as RoutePreferencesViewModel }

    private val stopsViewModel by lazy { RouteSettingsViewModelProvider(this, 0).invoke() as RoutePlannerViewModel }

    val routeSearchViewModel by lazy { RouteSettingsViewModelProvider(this, 2).invoke() as RouteSearchViewModel }

    companion object {
        const val KEY_SETTINGS_MODE = "settings-mode"

        /**
         * A null mode is stored as a null extra, which onCreate treats like a missing one: route
         * entry with default preferences.
         */
        fun createIntent(context: Context, settingsMode: SettingsMode?): Intent =
            Intent(context, RouteSettingsActivity::class.java).apply {
                val bundle = Bundle()
                putExtra(KEY_SETTINGS_MODE, settingsMode)
                putExtras(bundle)
            }
    }

    /**
     * Parcelable so it can travel as an intent extra and be read back with getParcelable in
     * onCreate.
     */
    sealed class SettingsMode : Parcelable {
        @Parcelize
        data class OriginRouteStop(val stop: RouteStopModel) : SettingsMode()

        @Parcelize
        data class RouteStops(val settings: RouteSettings) : SettingsMode()

        @Parcelize
        data class TruckDetails(val settings: RouteSettings) : SettingsMode()
    }

    override val isEdgeToEdgeEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDefaultStatusBar()

        val binding = ActivityRouteSettingsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)

        // Saved or skipped truck details go on to the trip details; missing ones are asked for
        // first.
        val routeEventObserver = { event: RouteEvent? ->
            val destination = if (event == RouteDefaultState) R.id.truck_details else R.id.trip_preferences
            if (event != null) {
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
                    ?.navController?.navigate(destination, null)
            }
        }
        // One observer serves both LiveData sources: null does nothing, RouteDefaultState opens
        // truck details, and any other event opens trip preferences.
        routeViewModel.saveEvent.observe(this, routeEventObserver)
        routeViewModel.truckDetailsState.observe(this, routeEventObserver)
        // Only the fact that the stops changed matters, so each stop event is reduced to Unit.
        val stopsUpdates = stopsViewModel.stopsEvents.map { }
        val pendingUpdates = routeViewModel.pendingState.map { true }
        // combine waits until both flows have emitted once, then emits on each later emission of
        // either; the value is ignored below, so this stream only triggers a refresh.
        val routeUpdates = combine(pendingUpdates, stopsUpdates) { pending, _ -> pending }
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted each time it returns
            // to STARTED, so no refresh runs in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                routeUpdates.collect {
                    // Refresh route info whenever the planner's stops or the pending route state
                    // change. Settled settings are saved and handed back (kind 0).
                    routeViewModel.refreshRouteInfo(stopsViewModel.stops)?.let { settings ->
                        CoroutineBlock(this@RouteSettingsActivity, null, 0).invoke(settings, null)
                    }
                }
            }
        }

        // A missing extra yields null and falls through to the last branch.
        val settingsMode = intent?.extras?.getParcelable<SettingsMode>(KEY_SETTINGS_MODE)
        val initialGraphRes = when (settingsMode) {
            is SettingsMode.TruckDetails -> {
                // toMutableList copies the stops, so the planner edits its own list rather than
                // the one inside the passed settings; the route state is then evaluated from that
                // copy.
                stopsViewModel.apply {
                    stops = settingsMode.settings.stops.toMutableList()
                    evaluateRouteState()
                }
                routeViewModel.loadRoutePreferences(
                    settingsMode.settings.preferences
                )
                // Seeded the same way as RouteStops below; only this start destination differs.
                R.id.truck_details
            }

            is SettingsMode.RouteStops -> {
                stopsViewModel.apply {
                    stops = settingsMode.settings.stops.toMutableList()
                    evaluateRouteState()
                }
                routeViewModel.loadRoutePreferences(
                    settingsMode.settings.preferences
                )
                R.id.route_entry
            }

            is SettingsMode.OriginRouteStop -> {
                // Only the origin is set here, and preferences load without passed settings.
                stopsViewModel.originStop = settingsMode.stop
                routeViewModel.loadRoutePreferences()
                R.id.route_entry
            }

            null -> {
                routeViewModel.loadRoutePreferences()
                R.id.route_entry
            }
        }

        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.let { navHostFragment ->
                navHostFragment.navController.graph = navHostFragment
                    .navController
                    .navInflater
                    .inflate(R.navigation.route_preferences_graph)
                    .apply {
                        // The graph is inflated in code so its start destination can follow the
                        // mode; if the fragment is not a NavHostFragment, neither this nor the
                        // event navigation above does anything.
                        setStartDestination(initialGraphRes)
                    }
            }
    }
}
