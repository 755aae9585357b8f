/*
 * Runs one of several screen and startup bodies chosen by an integer kind, packaged as a
 * two-argument function that coroutine builders and collectors can call. Each call goes through
 * create, which builds a fresh block holding either the collected value or the existing receiver,
 * and then through invokeSuspend, which dispatches on kind. Each body casts receiver and target to
 * the state and screen it expects: a route settings result, route list and trip details rendering,
 * turn-by-turn progress, and splash analytics, account sync and navigation. Kinds other than 0, 1,
 * 2, 6 and 7 end in an IllegalStateException.
 */
package com.brarilia.brarilia.route

import android.app.Activity
import android.content.Intent
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.hide
import com.brarilia.brarilia.extensions.widget.hideAll
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.extensions.widget.showAll
import com.brarilia.brarilia.route.adapter.AmenityPreferenceAdapter
import com.brarilia.brarilia.route.adapter.TruckStopBrandAdapter
import com.brarilia.brarilia.route.fragment.RouteStopsFragment
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.viewmodel.RouteSearchSaveRoutine
import com.brarilia.brarilia.route.viewmodel.state.RouteListLoaded
import com.brarilia.brarilia.route.viewmodel.state.RouteListState
import com.brarilia.brarilia.route.viewmodel.state.RouteListUpdated
import com.brarilia.brarilia.route.viewmodel.state.RouteTripDetailsEmpty
import com.brarilia.brarilia.route.viewmodel.state.RouteTripDetailsLoading
import com.brarilia.brarilia.route.viewmodel.state.RouteTripState
import com.brarilia.brarilia.route.viewmodel.state.RouteUiState
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.model.Progress
import com.brarilia.brarilia.turnbyturnnavigation.view.DraggingState
import com.brarilia.brarilia.turnbyturnnavigation.view.ExpandedDragState
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import java.time.LocalDateTime
import kotlin.math.roundToLong
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendBlock
import com.brarilia.brarilia.common.utils.PermissionUtils
import com.brarilia.brarilia.deeplink.extension.navigate
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.brarilia.splash.viewmodel.SplashCoroutineBlock
import com.brarilia.brarilia.splash.viewmodel.state.SplashNavigateState
import com.brarilia.brarilia.splash.viewmodel.state.SplashState
import com.brarilia.brarilia.splash.viewmodel.state.UserSplashState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies selected by [kind]. [receiver] holds the collected value, the coroutine scope
 * or the first captured object; [target] holds the captured owner.
 */
class CoroutineBlock private constructor(
    val kind: Int,
    var receiver: Any?,
    val target: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The completion is accepted but not stored, so a block never resumes a continuation itself.
     */
    constructor(receiver: Any?, target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, receiver, target)

    /**
     * The receiver starts as null and is filled in by create for kinds that take the call's
     * argument.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, target)

    /**
     * The kinds in the list copy their current receiver and ignore value, so kind 7 renders the
     * Progress it was built with. Every other kind gets value as its receiver. A kind outside
     * 0..20 becomes 21. For example, kind 1 called with RouteListUpdated yields a kind 1 block
     * whose receiver is that state.
     */
    fun create(value: Any?, completion: Continuation<*>?): CoroutineBlock = when (kind) {
        3, 5, 7, 8, 9, 11, 12, 13, 14, 15, 16, 18 -> CoroutineBlock(receiver, target, completion, kind)
        // Blocks that take the invocation argument keep it as their receiver.
        else -> CoroutineBlock(target, completion, if (kind in 0..20) kind else 21).also { it.receiver = value }
    }

    /**
     * Each call works on a fresh block, so one instance can be invoked repeatedly without earlier
     * values leaking into later runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        create(value, completion as Continuation<*>?).invokeSuspend(Unit)

    /**
     * The result argument is unused. Bodies return Unit and never suspend.
     */
    fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> saveRouteSettings()
        1 -> renderRouteList()
        2 -> renderTripDetails()
        6 -> handleSplashState()
        7 -> renderNavigationProgress()
        // The other kinds wait in ShippingAddressLoader.2.kt, out of the build.
        else -> error("CoroutineBlock kind $kind is not in the build")
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun saveRouteSettings() {
        val settings = receiver as RouteSettings
        val activity = target as RouteSettingsActivity
        val viewModel = activity.routeSearchViewModel
        val stops = settings.stops
        // The save runs on the IO dispatcher and is not awaited. The result is set and the
        // activity finishes right after the launch, so the routine captures only the stops and the
        // view model.
        GlobalScope.launch(Dispatchers.IO) { RouteSearchSaveRoutine(stops, viewModel)() }
        val intent = Intent()
        // The caller reads the chosen settings back from the "route-settings" extra of the
        // RESULT_OK intent.
        intent.putExtra("route-settings", settings)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
    private fun renderRouteList() {
        val fragment = target as RouteStopsFragment
        // A freshly loaded list disables the plan button and an updated list enables it. Any other
        // state throws NoWhenBranchMatchedException.
        when (receiver as RouteListState) {
            is RouteListLoaded -> RouteStopsFragment.updatePlanButton(fragment, false)
            is RouteListUpdated -> RouteStopsFragment.updatePlanButton(fragment, true)
            else -> throw NoWhenBranchMatchedException()
        }
    }
    private fun renderTripDetails() {
        val fragment = target as RouteTripDetailsFragment
        val state = receiver as RouteUiState
        // Loading and empty are compared as single values, and a RouteTripState is matched by
        // type. Any other RouteUiState changes nothing.
        if (state == RouteTripDetailsLoading) {
            fragment.binding.progress.show()
        } else if (state == RouteTripDetailsEmpty) {
            fragment.binding.progress.hide()
            val binding = fragment.binding
            hideAll(
                binding.textAmenities,
                binding.listAmenities,
                binding.textTruckStopBrands,
                binding.listTruckStopBrands,
            )
        } else if (state is RouteTripState) {
            val binding = fragment.binding
            binding.progress.hide()
            val truckStopBrands = state.truckStopChains
            val amenities = state.amenities
            // An empty list leaves that section's visibility unchanged rather than hiding it. If
            // the adapter is not the expected type, the section is still shown but no list is
            // submitted.
            if (amenities.isNotEmpty()) {
                (binding.listAmenities.adapter as? AmenityPreferenceAdapter)?.submitList(amenities)
                showAll(binding.textAmenities, binding.listAmenities)
            }
            if (truckStopBrands.isNotEmpty()) {
                (binding.listTruckStopBrands.adapter as? TruckStopBrandAdapter)?.submitList(truckStopBrands)
                showAll(binding.textTruckStopBrands, binding.listTruckStopBrands)
            }
        }
    }
    @OptIn(DelicateCoroutinesApi::class)
    private fun renderNavigationProgress() {
        val progress = receiver as Progress
        val instructions = progress.instructionsList
        val minutes = progress.minutesToComplete
        val activity = target as TurnByTurnNavigationActivity
        activity.viewModel.instructionModel = instructions
        val feet = progress.feetToComplete
        // A fifth of a mile or more is shown in miles.
        val distance = if (feet >= 1056.0) {
            activity.getString(R.string.title_n_miles, feet / 5280.0f)
        } else {
            activity.getString(R.string.title_n_feet, feet.toInt())
        }
        val binding = activity.binding
        val banner = binding.expandableInstructionsBanner
        // The arrival time adds the rounded minutes and drops the seconds. For example, at
        // 10:07:42 with 45.7 minutes it adds 46 minutes and shows 10:53, because LocalTime prints
        // only hours and minutes when the seconds and nanoseconds are zero.
        binding.tvTotalTime.text = LocalDateTime.now()
            .plusMinutes(minutes.roundToLong())
            .withSecond(0)
            .withNano(0)
            .toLocalTime()
            .toString()
        // The duration truncates instead of rounding. For example, 135.4 minutes becomes 135 and
        // is formatted with 2 and 15, while 45.7 shows 45 and so can differ by one from the
        // minutes behind the arrival time.
        binding.tvDuration.text = if (minutes >= 60.0) {
            val totalMinutes = minutes.toInt()
            activity.getString(R.string.title_time, totalMinutes / 60, totalMinutes % 60)
        } else {
            activity.getString(R.string.title_n_min, minutes.toInt())
        }
        binding.tvTotalDistance.text = distance
        banner.instructionList = instructions
        // While the user drags, or once the banner is expanded, it keeps its size with the new
        // instructions instead of collapsing under them.
        if (banner.isDragging) {
            banner.populateSteps(instructions, DraggingState.INSTANCE)
        } else if (banner.isExpanded) {
            banner.populateSteps(instructions, ExpandedDragState.INSTANCE)
        } else {
            banner.collapse()
        }
        // The bottom sheet and banner are shown on every progress update, whichever branch ran.
        binding.bottomSheet.show()
        banner.show()
    }
    private fun handleSplashState() {
        val activity = target as SplashActivity
        val state = receiver as SplashState
        when (state) {
            is UserSplashState -> {
                // The signed-in user is identified before the kind 1 splash block runs, so
                // analytics are tied to the user first.
                activity.analytics.identify(state.user)
                val viewModel = activity.viewModel
                GlobalScope.launch(block = SplashCoroutineBlock(viewModel, null, 1))
                // Permissions are read on the calling thread before the launch, and the coroutine
                // only captures the resulting boolean.
                val locationTracked = isLocationTracked(activity)
                val launchViewModel = activity.viewModel
                // The driver's radar beta flag follows whether location is tracked (this lambda
                // stands in androidx/room/e0 as its case 4, where R8 merged it).
                GlobalScope.launch(launchViewModel.ioDispatcher) {
                    val dependencies = launchViewModel.dependencies
                    val user = dependencies.getCurrentAccountUseCase.getResult().dataOrNull
                    // Nothing is written when no current account is available or when the stored
                    // flag already matches, which avoids a redundant update on each launch.
                    if (user != null && user.radarBetaEnabled != locationTracked) {
                        dependencies.updateUserUseCase.getResult(UserDataParams(radarBetaEnabled = locationTracked))
                    }
                }
            }
            is SplashNavigateState -> activity.analytics.reset()
            else -> throw NoWhenBranchMatchedException()
        }
        // When the application is not a BrariliaApplication, no navigation happens at all.
        val application = activity.application as? BrariliaApplication
        if (application != null) {
            if (!application.zendeskReady) {
                // An app-link destination passed in the launching intent takes precedence over the
                // destination carried by the state.
                val destination = activity.intent?.extras?.getParcelable<AppLinkDestination>("app-link-destination")
                    ?: state.destination
                activity.navigate(destination, false)
            } else {
                // The ready flag is cleared before the launch so the checkout block runs once per
                // setting of the flag. It is tied to the activity's lifecycle scope, so it is
                // cancelled along with the activity.
                application.zendeskReady = false
                activity.lifecycleScope.launch(block = CheckoutSuspendBlock(activity, null, 20))
            }
        }
    }

    // Location counts as tracked only with the needed permissions granted and Radar tracking.
    private fun isLocationTracked(activity: SplashActivity): Boolean {
        val application = activity.application
        if (application !is BrariliaApplication) {
            return false
        }
        // Below Android 10 (API 29), every permission in LOCATION_PERMISSIONS must be granted.
        // From 10 on, only background location is checked. Because && short-circuits,
        // io.radar.sdk.h.l() is called only after the permission check passes.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.LOCATION_PERMISSIONS.all { permission ->
                ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
            } && io.radar.sdk.h.l()
        } else {
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED && io.radar.sdk.h.l()
        }
    }
}
