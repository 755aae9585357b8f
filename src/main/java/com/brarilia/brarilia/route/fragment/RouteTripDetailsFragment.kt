/*
 * Runs the trip preferences step: it binds a fixed set of required views, logs a screen view, and
 * lets the driver give remaining hours of service, a fuel tank level from three options, amenities
 * and truck stop brands before skipping or going on. Input flows into the shared
 * RoutePreferencesViewModel: hours, whether typed or picked, go through setHoursOfService, and the
 * other choices go through indexed click and event handlers. State comes back through the uiState
 * stream and four LiveData observers bound to the view lifecycle. binding is set in onCreateView
 * and must exist before onViewCreated wires anything.
 */
package com.brarilia.brarilia.route.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewTripPreferencesScreen
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentRouteTripDetailsBinding
import androidx.fragment.app.FragmentActivity
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.route.CoroutineBlock
import com.brarilia.brarilia.route.adapter.AmenityPreferenceAdapter
import com.brarilia.brarilia.route.adapter.RouteAdapterSpacers
import com.brarilia.brarilia.route.adapter.TruckStopBrandAdapter
import com.brarilia.brarilia.route.view.RoutePreferenceOptionView
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.brarilia.brarilia.widget.recyclerview.decoration.SpacingItemDecoration
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class RouteTripDetailsFragment : BaseFragment() {

    // region Fields

    // View Binding
    var binding: FragmentRouteTripDetailsBinding by com.facebook.appevents.codeless.i.i0(this)

    // ViewModel, in the activity's store (shared with the other route settings screens)
    val tripViewModel: RoutePreferencesViewModel by viewModel(
        ownerProducer = { RouteTripDetailsProvider(this, 0).invoke() as FragmentActivity }
    )

    // Analytics
    val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RouteTripDetailsProvider(this, 1))

    /**
     * Unchecked cast of the lazy value; a provider returning another type throws
     * ClassCastException on first use.
     */
    private val analytics: AnalyticsManager
        get() = analyticsLazy.value as AnalyticsManager

    // endregion

    // region Lifecycle Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_route_trip_details, container, false)
        // Bind the inflated layout, failing on the first missing required view
        var id = R.id.button_next
        // id tracks the last lookup, so the throw at the end names the first missing view; e.g. a
        // missing option_50_percent leaves id = R.id.option_50_percent.
        val buttonNext = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (buttonNext != null) {
            id = R.id.button_skip
            val buttonSkip = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (buttonSkip != null) {
                id = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, id)
                if (divider != null) {
                    id = R.id.input_hours_of_service_remaining
                    val inputHoursOfServiceRemaining = ViewBindings.findChildViewById(view, id) as TextInputLayout?
                    if (inputHoursOfServiceRemaining != null) {
                        id = R.id.input_hours_of_service_remaining_text
                        val inputHoursOfServiceRemainingText = ViewBindings.findChildViewById(view, id) as MaterialAutoCompleteTextView?
                        if (inputHoursOfServiceRemainingText != null) {
                            id = R.id.list_amenities
                            val listAmenities = ViewBindings.findChildViewById(view, id) as RecyclerView?
                            if (listAmenities != null) {
                                id = R.id.list_truck_stop_brands
                                val listTruckStopBrands = ViewBindings.findChildViewById(view, id) as RecyclerView?
                                if (listTruckStopBrands != null) {
                                    id = R.id.option_25_percent
                                    val option25Percent = ViewBindings.findChildViewById(view, id) as RoutePreferenceOptionView?
                                    if (option25Percent != null) {
                                        id = R.id.option_50_percent
                                        val option50Percent = ViewBindings.findChildViewById(view, id) as RoutePreferenceOptionView?
                                        if (option50Percent != null) {
                                            id = R.id.option_75_percent
                                            val option75Percent = ViewBindings.findChildViewById(view, id) as RoutePreferenceOptionView?
                                            if (option75Percent != null) {
                                                id = R.id.progress
                                                val progress = ViewBindings.findChildViewById(view, id) as ContentLoadingProgressBar?
                                                if (progress != null) {
                                                    id = R.id.text_amenities
                                                    val textAmenities = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                                                    if (textAmenities != null) {
                                                        id = R.id.text_current_fuel_tank_level
                                                        // text_current_fuel_tank_level and
                                                        // text_hours_of_service must exist or binding fails,
                                                        // but neither is kept in the binding.
                                                        if (ViewBindings.findChildViewById(view, id) as AppCompatTextView? != null) {
                                                            id = R.id.text_hours_of_service
                                                            if (ViewBindings.findChildViewById(view, id) as AppCompatTextView? != null) {
                                                                id = R.id.text_truck_stop_brands
                                                                val textTruckStopBrands = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                                                                if (textTruckStopBrands != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar?
                                                                    if (toolbar != null) {
                                                                        // The root must be a ConstraintLayout, and the
                                                                        // arguments must follow the binding constructor's
                                                                        // order.
                                                                        binding = FragmentRouteTripDetailsBinding(
                                                                            view as ConstraintLayout, buttonNext, buttonSkip,
                                                                            divider, inputHoursOfServiceRemaining,
                                                                            inputHoursOfServiceRemainingText, listAmenities,
                                                                            listTruckStopBrands, option25Percent, option50Percent,
                                                                            option75Percent, progress, textAmenities,
                                                                            textTruckStopBrands, toolbar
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, e.g. R.id.toolbar when only the toolbar is
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, including when the fragment comes back from the back
        // stack with a new view.
        analytics.track(ViewTripPreferencesScreen.INSTANCE)
        // Local copy, so the listeners below capture this view's binding instead of reading the
        // delegated property each time.
        val binding = this.binding

        // Setup toolbar
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Setup hours of service input: whole hours only; "11.5" or "" give no hours. Only the
        // driver's edits (the field focused) count, not the text the observer sets back.
        binding.inputHoursOfServiceRemainingText.addTextListener { text ->
            androidx.work.impl.model.f.m(binding.inputHoursOfServiceRemaining)
            // A failed parse passes null, so the hours are cleared rather than kept at the last
            // whole value; e.g. typing "8" then "8a" sends 8, then null.
            tripViewModel.setHoursOfService(text.toIntOrNull())
        }
        // The hint is only the text 11; the view model gets no hours until the driver types or
        // picks one.
        binding.inputHoursOfServiceRemainingText.setHint(11.toString())
        // Takes the options value once at view creation; a value posted later is not handed to
        // this adapter. No options yet gives an empty list.
        binding.inputHoursOfServiceRemainingText.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.item_text_drop_down,
                R.id.text_name,
                tripViewModel.hoursOfServiceOptions.value.orEmpty()
            )
        )
        // The item is read back from the adapter, not from the text; only Int items reach
        // setHoursOfService, and any other type is ignored.
        binding.inputHoursOfServiceRemainingText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            (binding.inputHoursOfServiceRemainingText.adapter.getItem(position) as? Int)?.let {
                tripViewModel.setHoursOfService(it)
            }
        }

        // Setup fuel tank level options
        binding.option25Percent.setOnClick(FuelLevelClickAction(binding, this, 0))
        // FuelLevelClickAction gets the binding, this fragment and an index: 0 for the 25 percent
        // option above, 1 and 2 here for 50 and 75 percent.
        binding.option50Percent.setOnClick(FuelLevelClickAction(binding, this, 1))
        binding.option75Percent.setOnClick(FuelLevelClickAction(binding, this, 2))

        // Setup action buttons
        binding.buttonSkip.setThrottledClick(RouteTripDetailsCallback(this, 0))
        // Skip uses RouteTripDetailsCallback index 0 and next uses index 1, each behind a
        // throttled click.
        binding.buttonNext.setThrottledClick(RouteTripDetailsCallback(this, 1))

        // Initialize amenity list
        binding.listAmenities.apply {
            // The amenity list uses the small spacer and the brand list the large one; both scroll
            // horizontally with spacing_m between items.
            val adapter = AmenityPreferenceAdapter(RouteAdapterSpacers.spacerSmall)
            // RouteTripDetailsEventHandler indexes: 3 for amenities here, 4 for brands below, and
            // 5, 0, 1 and 2 for the observers at the end.
            adapter.listener = RouteTripDetailsEventHandler(this@RouteTripDetailsFragment, 3)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_m), 1))
            // Inside apply the local adapter shadows RecyclerView.adapter, so this.adapter is
            // needed to attach it; it is attached after the layout manager and decoration are set.
            this.adapter = adapter
        }

        // Initialize truck stop brand list
        binding.listTruckStopBrands.apply {
            // Mirrors the amenity list, differing only in the large spacer and handler index 4.
            val adapter = TruckStopBrandAdapter(RouteAdapterSpacers.spacerLarge)
            adapter.listener = RouteTripDetailsEventHandler(this@RouteTripDetailsFragment, 4)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_m), 1))
            this.adapter = adapter
        }

        // Collect UI state with the view lifecycle owner
        val uiState = tripViewModel.uiState
        // Collected in the view lifecycle's scope, so it is cancelled with the view; each value
        // builds a new CoroutineBlock with this fragment and 2 and invokes it.
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.collectWhenStarted(uiState) { CoroutineBlock(this@RouteTripDetailsFragment, null, 2).invoke(it, null) }
        }

        // Observe view model data
        tripViewModel.fuelTankLevel.observe(viewLifecycleOwner, RouteTripDetailsEventHandler(this, 5)::invoke)
        // These observers use viewLifecycleOwner, so they are removed with the view and get the
        // latest value when the next view starts; the fields show what was set before.
        tripViewModel.hoursOfService.observe(viewLifecycleOwner, RouteTripDetailsEventHandler(this, 0)::invoke)
        tripViewModel.routeSearchStatus.observe(viewLifecycleOwner, RouteTripDetailsEventHandler(this, 1)::invoke)
        // hoursOfServiceError is its own LiveData, so an error update reaches handler index 2 even
        // when the hours value does not change.
        tripViewModel.hoursOfServiceError.observe(viewLifecycleOwner, RouteTripDetailsEventHandler(this, 2)::invoke)
    }

    // endregion
}
