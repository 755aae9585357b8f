package com.brarilia.brarilia.route.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendLambda
import com.brarilia.brarilia.databinding.FragmentRouteStopsBinding
import com.brarilia.brarilia.databinding.LinearRootCardBinding
import com.brarilia.brarilia.extensions.LifecycleCollectLambda
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.LambdaDispatcher
import com.brarilia.brarilia.payment.fragment.KoinViewModelFactory
import com.brarilia.brarilia.route.ShippingAddressLoader
import com.brarilia.brarilia.route.adapter.RouteSearchAdapter
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.route.viewmodel.RouteStopsViewModel
import com.brarilia.brarilia.widget.recyclerview.decoration.DividerDecoration
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lets the user build a route from a bounded list of stops and shows recent route searches.
 */
class RouteStopsFragment : BaseFragment() {

    // region Fields

    var viewBinding: FragmentRouteStopsBinding by com.facebook.appevents.codeless.i.i0(this)

    val planViewModelLazy = lazy(LazyThreadSafetyMode.NONE, KoinViewModelFactory(3, this, RouteStopsOwnerProducer(this, 0)))

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must happen on a single thread.
     */
    val routeViewModelLazy = lazy(LazyThreadSafetyMode.NONE, KoinViewModelFactory(4, this, RouteStopsOwnerProducer(this, 1)))
    /**
     * The factory's result is cast here; any other type throws ClassCastException on first access.
     */
    val routeViewModel: RouteStopsViewModel
        get() = routeViewModelLazy.value as RouteStopsViewModel

    val routeSearchViewModelLazy = lazy(LazyThreadSafetyMode.NONE, KoinViewModelFactory(5, this, RouteStopsOwnerProducer(this, 2)))
    private val routeSearchViewModel: RouteSearchViewModel
        get() = routeSearchViewModelLazy.value as RouteSearchViewModel

    // endregion

    // region Activity Result Launchers

    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.activity.compose.b(this, 3))

    // endregion

    // region Lifecycle Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_route_stops, container, false)
        // Bind the inflated layout, failing on the first missing required view
        var id = R.id.button_navigate
        // Each lookup first stores its ID in `id`, so the failure at the end names the view that
        // was actually missing.
        val buttonNavigate = com.bumptech.glide.c.q(id, view) as AppCompatImageButton?
        if (buttonNavigate != null) {
            id = R.id.button_plan_my_route
            val buttonPlanMyRoute = com.bumptech.glide.c.q(id, view) as MaterialButton?
            if (buttonPlanMyRoute != null) {
                id = R.id.divider
                val divider = com.bumptech.glide.c.q(id, view)
                if (divider != null) {
                    id = R.id.list_route_search
                    val listRouteSearch = com.bumptech.glide.c.q(id, view) as RecyclerView?
                    if (listRouteSearch != null) {
                        id = R.id.route_planner
                        val routePlanner = com.bumptech.glide.c.q(id, view) as RoutePlannerView?
                        if (routePlanner != null) {
                            id = R.id.section_empty_state
                            val sectionEmptyState = com.bumptech.glide.c.q(id, view)
                            if (sectionEmptyState != null) {
                                // These two IDs are searched inside the empty-state section, not
                                // the fragment root; both must exist.
                                var emptyStateId = R.id.text_empty_state
                                var emptyStateText = com.bumptech.glide.c.q(emptyStateId, sectionEmptyState) as AppCompatTextView?
                                if (emptyStateText != null) {
                                    emptyStateId = R.id.text_empty_state_description
                                    emptyStateText = com.bumptech.glide.c.q(emptyStateId, sectionEmptyState) as AppCompatTextView?
                                }
                                // If the first text view is missing, emptyStateId still holds its
                                // ID, so the message names that view.
                                if (emptyStateText == null) {
                                    val resourceName = sectionEmptyState.resources.getResourceName(emptyStateId)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                                // The section must be a LinearLayoutCompat, or this cast throws.
                                val emptyState = LinearRootCardBinding(sectionEmptyState as LinearLayoutCompat)
                                id = R.id.space_content
                                val spaceContent = com.bumptech.glide.c.q(id, view) as Space?
                                if (spaceContent != null) {
                                    id = R.id.toolbar
                                    val toolbar = com.bumptech.glide.c.q(id, view) as Toolbar?
                                    if (toolbar != null) {
                                        // The root must be a ConstraintLayout. viewBinding must be
                                        // set before onViewCreated reads it.
                                        viewBinding = FragmentRouteStopsBinding(
                                            view as ConstraintLayout, buttonNavigate, buttonPlanMyRoute, divider,
                                            listRouteSearch, routePlanner, emptyState, spaceContent, toolbar
                                        )
                                        return viewBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; `id` holds that lookup's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.setNavigationOnClickListener(androidx.media3.ui.h(this, 15))

        val stopsState = routeViewModel.stopsState
        val stopsStateOwner = viewLifecycleOwner
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and restarts with the next view.
        stopsStateOwner.lifecycleScope.launch(
            block = LifecycleCollectLambda(stopsStateOwner, stopsState, RouteStopsStateCollector(this, null), null, 0)
        )

        val stopsEvents = routeViewModel.stopsEvents
        val stopsEventsOwner = viewLifecycleOwner
        stopsEventsOwner.lifecycleScope.launch(
            block = LifecycleCollectLambda(stopsEventsOwner, stopsEvents, ShippingAddressLoader(this, null, 1), null, 0)
        )

        // Observe recent route searches from the ViewModel
        routeSearchViewModel.recentRouteSearches.observe(viewLifecycleOwner, androidx.navigation.fragment.i(RouteStopsEventHandler(this, 4)))

        viewBinding.buttonPlanMyRoute setThrottledClick RouteStopsMenuAction(this, 0)
        viewBinding.buttonNavigate setThrottledClick RouteStopsMenuAction(this, 1)

        // The adapter gets its chip callback before it is attached to the list.
        viewBinding.listRouteSearch.apply {
            val routeSearchAdapter = RouteSearchAdapter(RouteSearchAdapter.DIFF_CALLBACK)
            routeSearchAdapter.onRouteSearchChip = LambdaDispatcher(15, this, this@RouteStopsFragment)
            adapter = routeSearchAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(4))
        }

        viewBinding.routePlanner.apply {
            // The planner is limited to 2..5 stops, and its listeners are set before
            // loadInitialStops is requested.
            setMinStops(2)
            setMaxStops(5)
            setOnAddStopClicked(RouteStopsMenuAction(this@RouteStopsFragment, 2))
            setOnStopSelected(RouteStopsEventHandler(this@RouteStopsFragment, 0))
            setOnStopRemoved(RouteStopsEventHandler(this@RouteStopsFragment, 1))
            setOnStopsReOrdered(RouteStopsEventHandler(this@RouteStopsFragment, 2))
            setonAddOptionVisibilityChanged(RouteStopsEventHandler(this@RouteStopsFragment, 3))
        }

        // Called after the stop collectors and planner listeners are registered.
        routeViewModel.loadInitialStops()

        // Load recent route searches on the IO dispatcher, tracked under a key
        val searchViewModel = routeSearchViewModel
        // This runs on Dispatchers.IO in viewModelScope, so it is not tied to this view; it is
        // registered under the key "loadRecentRouteSearches".
        searchViewModel.addJob(
            "loadRecentRouteSearches",
            searchViewModel.viewModelScope.launch(Dispatchers.IO, block = CheckoutSuspendLambda(searchViewModel, null, 19))
        )
    }

    // endregion

    // region Helpers

    companion object {
        /**
         * Reads viewBinding, so it is valid only while the fragment's view exists.
         */
        @JvmStatic
        fun getRoutePlanner(activity: RouteStopsFragment): RoutePlannerView = activity.viewBinding.routePlanner

        @JvmStatic
        fun updatePlanButton(activity: RouteStopsFragment, isEnabled: Boolean) {
            val binding = activity.viewBinding
            val button = binding.buttonPlanMyRoute
            if (isEnabled) {
                org.chromium.support_lib_boundary.util.a.n(button)
            } else {
                org.chromium.support_lib_boundary.util.a.m(button)
            }
            activity.lifecycleScope.launch(block = androidx.room.e0(3, activity, binding, null, isEnabled))
        }
    }

    // endregion
}
