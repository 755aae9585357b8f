/*
 * Hosts the route stops screen: it binds a required set of views, lets the driver build a route in
 * a RoutePlannerView or refill it from a list of recent route searches, and offers plan and
 * navigate buttons. Stop changes flow into RoutePlannerViewModel from the planner's callbacks,
 * from a location search returned through activityLauncher, or from a tapped recent search. They
 * come back through its stopsState and stopsEvents streams, which are collected while the view
 * exists. onCreateView must assign binding before onViewCreated and the companion helpers read it.
 */
package com.brarilia.brarilia.route.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.app.Activity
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentRouteStopsBinding
import com.brarilia.brarilia.databinding.LinearRootCardBinding
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.route.CoroutineBlock
import com.brarilia.brarilia.route.adapter.RouteSearchAdapter
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsUpdatedEvent
import com.brarilia.brarilia.widget.recyclerview.decoration.DividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RouteStopsFragment : BaseFragment() {

    // region Fields

    var binding: FragmentRouteStopsBinding by com.facebook.appevents.codeless.i.i0(this)

    // The three view models live in the activity's store, shared with the other route settings
    // screens.
    val preferencesViewModel: RoutePreferencesViewModel by viewModel(ownerProducer = RouteStopsActivityProvider(this, 0))

    val routeViewModel: RoutePlannerViewModel by viewModel(ownerProducer = RouteStopsActivityProvider(this, 1))

    internal val routeSearchViewModel: RouteSearchViewModel by viewModel(ownerProducer = RouteStopsActivityProvider(this, 2))

    // endregion

    // region Activity Result Launchers

    // The searched location fills the selected stop, or is added as a new one.
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only an OK result carrying an intent is read; a cancel, a missing intent or a
            // missing location-selection-result extra leaves the stops unchanged.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The String-key getParcelable is deprecated from API 33, hence the suppression;
                // it still returns the extra or null.
                @Suppress("DEPRECATION")
                data.extras?.getParcelable<LocationSearchResult>("location-selection-result")?.let {
                    val viewModel = routeViewModel
                    // addStop runs in the view model's scope, so it is not cancelled if this
                    // fragment's view is torn down while the result is handled.
                    viewModel.viewModelScope.launch { viewModel.addStop(it) }
                }
            }
        }

    // endregion

    // region Lifecycle Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the caller adds the returned root to container.
        val view = inflater.inflate(R.layout.fragment_route_stops, container, false)
        // Bind the inflated layout, failing on the first missing required view
        var id = R.id.button_navigate
        // id always holds the id looked up last, so when a lookup returns null and control falls
        // out of the nesting, the throw at the end names exactly that view; e.g. a missing
        // list_route_search leaves id = R.id.list_route_search.
        val buttonNavigate = ViewBindings.findChildViewById(view, id) as AppCompatImageButton?
        if (buttonNavigate != null) {
            id = R.id.button_plan_my_route
            val buttonPlanMyRoute = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (buttonPlanMyRoute != null) {
                id = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, id)
                if (divider != null) {
                    id = R.id.list_route_search
                    val listRouteSearch = ViewBindings.findChildViewById(view, id) as RecyclerView?
                    if (listRouteSearch != null) {
                        id = R.id.route_planner
                        val routePlanner = ViewBindings.findChildViewById(view, id) as RoutePlannerView?
                        if (routePlanner != null) {
                            id = R.id.section_empty_state
                            val sectionEmptyState = ViewBindings.findChildViewById<View>(view, id)
                            if (sectionEmptyState != null) {
                                // The two text children are looked up inside section_empty_state,
                                // not the root, and emptyStateId rather than id tracks which one
                                // was tried last.
                                var emptyStateId = R.id.text_empty_state
                                var emptyStateText = ViewBindings.findChildViewById(sectionEmptyState, emptyStateId) as AppCompatTextView?
                                if (emptyStateText != null) {
                                    emptyStateId = R.id.text_empty_state_description
                                    emptyStateText = ViewBindings.findChildViewById(sectionEmptyState, emptyStateId) as AppCompatTextView?
                                }
                                // Null here means either text_empty_state was missing
                                // (emptyStateId still points at it) or
                                // text_empty_state_description was; the message names whichever
                                // failed. Neither text view is kept, only the card root is
                                // wrapped.
                                if (emptyStateText == null) {
                                    val resourceName = sectionEmptyState.resources.getResourceName(emptyStateId)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                                // section_empty_state must be a LinearLayoutCompat; any other type
                                // throws ClassCastException.
                                val emptyState = LinearRootCardBinding(sectionEmptyState as LinearLayoutCompat)
                                id = R.id.space_content
                                val spaceContent = ViewBindings.findChildViewById(view, id) as Space?
                                if (spaceContent != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById(view, id) as Toolbar?
                                    if (toolbar != null) {
                                        // The root must be a ConstraintLayout. binding must be
                                        // set before onViewCreated reads it.
                                        binding = FragmentRouteStopsBinding(
                                            view as ConstraintLayout, buttonNavigate, buttonPlanMyRoute, divider,
                                            listRouteSearch, routePlanner, emptyState, spaceContent, toolbar
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer lookup returns null; id is the failed one, so the error names the
        // missing view rather than the last one found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the toolbar's up arrow through the back dispatcher, so it runs the same callbacks
        // as the system back gesture.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val stopsState = routeViewModel.stopsState
        val stopsStateOwner = viewLifecycleOwner
        // Launched in the view lifecycle's scope, so collection ends when the view is destroyed
        // and starts again with the next view, each time with a new RouteStopsStateCollector bound
        // to this fragment.
        stopsStateOwner.lifecycleScope.launch {
            stopsStateOwner.collectWhenStarted(stopsState, RouteStopsStateCollector(this@RouteStopsFragment)::collect)
        }

        val stopsEvents = routeViewModel.stopsEvents
        val stopsEventsOwner = viewLifecycleOwner
        stopsEventsOwner.lifecycleScope.launch {
            // Each event builds a new CoroutineBlock around this fragment and invokes it with the
            // event.
            stopsEventsOwner.collectWhenStarted(stopsEvents) { CoroutineBlock(this@RouteStopsFragment, null, 1).invoke(it, null) }
        }

        // Observe recent route searches from the ViewModel
        routeSearchViewModel.recentRouteSearches.observe(viewLifecycleOwner, RouteStopsEventHandler(this, 4)::invoke)

        // Index 0 is the plan action and 1 the navigate action; index 2 goes to the planner's
        // add-stop button below.
        binding.buttonPlanMyRoute.setThrottledClick(RouteStopsMenuAction(this, 0))
        binding.buttonNavigate.setThrottledClick(RouteStopsMenuAction(this, 1))

        binding.listRouteSearch.apply {
            // Its sectionHandler copies the tapped search's stops into a new mutable list, stores
            // that same list as the view model's stops and as the new stopsState event, then calls
            // evaluateRouteState, so the evaluation sees the replaced stops; the search's own list
            // is left as it was.
            val routeSearchAdapter = RouteSearchAdapter(RouteSearchAdapter.DIFF_CALLBACK)
            // A recent route fills the planner with its stops.
            routeSearchAdapter.sectionHandler = { selectionAction ->
                com.facebook.appevents.internal.d.X(this)
                val viewModel = routeViewModel
                val list = selectionAction.searchRoute.stops.toMutableList()
                viewModel.stops = list
                viewModel.stopsState.value = RouteStopsUpdatedEvent(list)
                viewModel.evaluateRouteState()
            }
            adapter = routeSearchAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(4))
        }

        binding.routePlanner.apply {
            minStops = 2
            maxStops = 5
            // Selection, removal, reordering and add-option visibility each get a
            // RouteStopsEventHandler, indexes 0 to 3; index 4 is the recent-searches observer
            // above.
            setOnAddStopClicked(RouteStopsMenuAction(this@RouteStopsFragment, 2))
            setOnStopSelected(RouteStopsEventHandler(this@RouteStopsFragment, 0))
            setOnStopRemoved(RouteStopsEventHandler(this@RouteStopsFragment, 1))
            setOnStopsReOrdered(RouteStopsEventHandler(this@RouteStopsFragment, 2))
            setonAddOptionVisibilityChanged(RouteStopsEventHandler(this@RouteStopsFragment, 3))
        }

        // Runs on every view creation, so coming back to this screen with a new view loads the
        // initial stops again.
        routeViewModel.loadInitialStops()

        // Load recent route searches on the IO dispatcher, tracked under a key
        val searchViewModel = routeSearchViewModel
        // The load runs in the view model's scope on Dispatchers.IO, so it outlives this view and
        // keeps the main thread free; its result reaches the list through the recentRouteSearches
        // observer above.
        searchViewModel.addJob(
            "loadRecentRouteSearches",
            searchViewModel.viewModelScope.launch(Dispatchers.IO) { searchViewModel.loadRecentRouteSearches() }
        )
    }

    // endregion

    // region Helpers

    companion object {
        /**
         * Reads binding, so it is valid only while the fragment's view exists.
         */
        @JvmStatic
        fun getRoutePlanner(activity: RouteStopsFragment): RoutePlannerView = activity.binding.routePlanner

        /**
         * isEnabled chooses which of two calls is made on the plan button. When turnByTurnEnabled
         * is true, the same flag also goes to the navigate button's setVisibilityFlag: e.g.
         * isEnabled = false passes false. A false or null turnByTurnEnabled leaves the navigate
         * button untouched.
         */
        @JvmStatic
        fun updatePlanButton(activity: RouteStopsFragment, isEnabled: Boolean) {
            // binding is read once here, before the coroutine, so the launched block works on the
            // binding that existed at call time.
            val binding = activity.binding
            val button = binding.buttonPlanMyRoute
            if (isEnabled) {
                org.chromium.support_lib_boundary.util.a.n(button)
            } else {
                org.chromium.support_lib_boundary.util.a.m(button)
            }
            // Launched in the fragment's lifecycleScope rather than the view's, and reads
            // turnByTurnEnabled.value only once, when the block runs.
            activity.lifecycleScope.launch {
                // The navigate button follows the plan button while navigation is available.
                if (activity.routeSearchViewModel.turnByTurnEnabled.value == true) {
                    binding.buttonNavigate.setVisibilityFlag(isEnabled)
                }
            }
        }
    }

    // endregion
}
