/*
 * Shows the truck preferences form, with tank size and MPG fields plus skip and next buttons, and
 * wires it to RoutePreferencesViewModel. Text edits go through RouteTruckInputCallback with index
 * 0 or 1, and button taps go through RouteTruckPreferencesAction. The view model's tank size, MPG
 * and validation error data are observed through RouteTruckErrorCallback. The view model is scoped
 * to the host activity, so its values outlive this fragment.
 */
package com.brarilia.brarilia.route.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewTruckPreferencesScreenEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.TruckInfoFragmentBinding
import androidx.core.widget.doAfterTextChanged
import com.brarilia.brarilia.extensions.widget.doOnFocusChanged
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RouteTruckPreferencesFragment : BaseFragment() {
    var viewBinding: TruckInfoFragmentBinding by com.facebook.appevents.codeless.i.i0(this)
        private set

    val routeViewModel: RoutePreferencesViewModel by viewModel(ownerProducer = { requireActivity() })
    private val analyticsTracker: AnalyticsManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = TruckInfoFragmentBinding.inflate(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again when the view is recreated, such as on return from the back
        // stack, so the screen view is tracked each time.
        analyticsTracker.track(ViewTruckPreferencesScreenEvent.VIEW_TRUCK_PREFERENCES_SCREEN)

        val binding = viewBinding
        // One listener instance is shared by both input fields.
        // Keeps the focused field in view above the keyboard.
        val keyboardToggleListener: (String) -> Unit = { binding.scrollContent.post { binding.scrollContent.fullScroll(View.FOCUS_DOWN) } }

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.tankSizeEditText.doOnFocusChanged({ keyboardToggleListener(binding.tankSizeEditText.text.toString()) })
        // A new RouteTruckInputCallback is built on every text change, and a null Editable arrives
        // as null text.
        binding.tankSizeEditText.doAfterTextChanged { RouteTruckInputCallback(binding, this, 0)(it?.toString()) }

        binding.mpgEditText.doOnFocusChanged({ keyboardToggleListener(binding.mpgEditText.text.toString()) })
        binding.mpgEditText.doAfterTextChanged { RouteTruckInputCallback(binding, this, 1)(it?.toString()) }

        // A new action object is made per tap, with 0 for skip and 1 for next.
        binding.buttonSkip.setThrottledClick { RouteTruckPreferencesAction(this, 0).invoke() }
        binding.buttonNext.setThrottledClick { RouteTruckPreferencesAction(this, 1).invoke() }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again when it is recreated.
        routeViewModel.tankSizeText.observe(
            viewLifecycleOwner,
            RouteTruckErrorCallback(this, 0)::invoke,
        )
        routeViewModel.truckMpgText.observe(
            viewLifecycleOwner,
            RouteTruckErrorCallback(this, 1)::invoke,
        )
        routeViewModel.fuelValidationError.observe(
            viewLifecycleOwner,
            RouteTruckErrorCallback(this, 2)::invoke,
        )
    }
}
