/*
 * Onboarding page where the driver picks a driver range from a three-column grid. The view model's
 * LiveData drives the page: driverRangeTypes fills the adapter through callback type 1, and
 * driverRangeUpdates goes through type 2 for analytics and onboarding progress. Taps come from the
 * adapter's onRangeSelected (type 0). The observers are registered before loadDriverRangeTypes
 * starts, so the loaded list reaches the adapter once the view lifecycle allows delivery.
 */
package com.brarilia.brarilia.onboarding.pages.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewDriverRangesToSelectEvent
import com.brarilia.brarilia.databinding.ScrollButtonsBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.onboarding.pages.adapter.DriverRangeAdapter
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.widget.recyclerview.decoration.SpacingItemDecoration
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverRangeTypesFragment : TransitionFragment() {
    internal var viewBinding: ScrollButtonsBinding
            by com.facebook.appevents.codeless.i.i0(this)

    /**
     * The view model is resolved lazily through Koin, so the first call to value creates or
     * fetches it.
     */
    val viewModel: Lazy<DriverDistanceViewModel> = viewModel()

    @Suppress("UNCHECKED_CAST")
    val analytics: Lazy<AnalyticsManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            AnalyticsLazyLambda(this, 0)) as Lazy<AnalyticsManager>
    /**
     * Assigned in onViewCreated. Callbacks of types 0 and 1 read it.
     */
    lateinit var adapter: DriverRangeAdapter
    /**
     * Read by callback type 2. If it is null, that branch tracks analytics but does not move
     * onboarding on.
     */
    @JvmField var listener: PageListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = ScrollButtonsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callback type 1 copies each emitted list into the adapter.
        viewModel.value.driverRangeTypes.observe(
                viewLifecycleOwner, ObserverAdapter(
                DriverRangeFragmentCallback(
                        this, 1), 3
        )
        )
        // Callback type 2 handles each range update: it logs analytics and then hands off to the
        // onboarding activity.
        viewModel.value.driverRangeUpdates.observe(
                viewLifecycleOwner, ObserverAdapter(
                DriverRangeFragmentCallback(
                        this, 2), 3
        )
        )

        viewBinding.run {
            // The two buttons share one action class and differ only in the index passed.
            firstButton.setDebouncedClick(PageLaunchAction(
                    this@DriverRangeTypesFragment, 0))

            secondButton.setDebouncedClick(PageLaunchAction(
                    this@DriverRangeTypesFragment, 1))

            rangeLayout.run {
                // A new adapter is created for every view. This replaces any earlier instance held
                // by the fragment.
                adapter = DriverRangeAdapter()
                rangeList.adapter = adapter

                if (null != context) {
                    // Three columns, so ranges fill rows of three.
                    rangeList.layoutManager =
                            GridLayoutManager(requireContext(), 3)
                }

                // Item spacing uses the spacing_2_xs dimension, converted to pixels.
                rangeList.addItemDecoration(SpacingItemDecoration(
                        (resources.getDimensionPixelSize(
                                R.dimen.spacing_2_xs)), 0))
            }
        }

        // The tap callback is attached after the adapter exists. Setting it earlier would hit the
        // uninitialised lateinit property.
        this.adapter.onRangeSelected = DriverRangeFragmentCallback(this, 0)

        viewModel.value.launchJob(
                "requestDriverRangeTypes",
                viewModel.value.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.value.loadDriverRangeTypes()
                })

        // Sent every time the view is created, including when it is recreated.
        analytics.value.track(ViewDriverRangesToSelectEvent.viewDriverRangesToSelect)
    }

    companion object
}
