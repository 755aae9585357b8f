package com.brarilia.brarilia.route.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewTruckPreferencesScreenEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentRouteTruckInfoBinding
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.setOnFocusChangeAction
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.location.dialog.ScrollLayoutToggleListener
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RouteTruckPreferencesFragment : BaseFragment() {
    var viewBinding: FragmentRouteTruckInfoBinding by com.facebook.appevents.codeless.i.i0(this)
        private set

    /**
     * Scoped to the activity, so this fragment shares one view model instance with anything else
     * the activity hosts, and entered values outlive this fragment's back-stack pop.
     */
    val routeViewModel: RoutePreferencesViewModel by viewModel(ownerProducer = { requireActivity() })
    private val analyticsTracker: AnalyticsManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentRouteTruckInfoBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.track(ViewTruckPreferencesScreenEvent.VIEW_TRUCK_PREFERENCES_SCREEN)

        val binding = viewBinding
        // One listener instance is shared by both input fields.
        val keyboardToggleListener = ScrollLayoutToggleListener(binding, 1)

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.tankSizeEditText.setOnFocusChangeAction(keyboardToggleListener)
        // The index tells the shared callback which field changed: 0 is tank size, 1 is MPG.
        binding.tankSizeEditText.addTextListener(RouteTruckInputCallback(binding, this, 0))

        binding.mpgEditText.setOnFocusChangeAction(keyboardToggleListener)
        binding.mpgEditText.addTextListener(RouteTruckInputCallback(binding, this, 1))

        // Index 0 is skip and 1 is next.
        binding.buttonSkip.setThrottledClick(RouteTruckPreferencesAction(this, 0))
        binding.buttonNext.setThrottledClick(RouteTruckPreferencesAction(this, 1))

        // Observers are bound to the view lifecycle, not the fragment, so they stop before the
        // binding's views are destroyed.
        routeViewModel.userEnteredTankSize.observe(
            viewLifecycleOwner,
            RouteTruckErrorCallback(this, 0),
        )
        routeViewModel.userEnteredMpg.observe(
            viewLifecycleOwner,
            RouteTruckErrorCallback(this, 1),
        )
        routeViewModel.fuelValidationError.observe(
            viewLifecycleOwner,
            RouteTruckErrorCallback(this, 2),
        )
    }
}
