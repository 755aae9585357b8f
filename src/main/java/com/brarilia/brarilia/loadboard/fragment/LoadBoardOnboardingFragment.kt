/*
 * Shows the first-run screen where the user picks equipment kinds in a three-column grid and types
 * a fuel economy figure; every edit goes to TruckParamsViewModel. Observers are registered on the
 * view lifecycle before loadDefaults() is called. Ready state fills the grid and the MPG field,
 * and saveEnabled gates the save button. When loadDefaultsState reports true, the parent
 * LoadBoardNavFragment swaps its child container to the bookings screen.
 */
package com.brarilia.brarilia.loadboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLoadBoardFtuxEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentLoadBoardOnboardingBinding
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.loadboard.adapter.EquipmentPreferenceAdapter
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import com.brarilia.brarilia.loadboard.state.LoadingState
import com.brarilia.brarilia.loadboard.state.ReadyState
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.truckstop.adapter.decoration.GridSpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding screen where the user sets the default equipment and fuel economy of the truck.
 */
class LoadBoardOnboardingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; onViewCreated, its observers and setEquipmentList all read it
     * afterwards.
     */
    private var binding: FragmentLoadBoardOnboardingBinding by com.facebook.appevents.codeless.i.i0(this)
    private val viewModel by viewModel<TruckParamsViewModel>()
    private val analytics by inject<AnalyticsManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentLoadBoardOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.sectionDefaults.equipmentList) {
            // With no item animator, a toggled item redraws at once when a new list is submitted.
            itemAnimator = null
            adapter = EquipmentPreferenceAdapter().apply {
                // A tap turns the tapped kind's selection over.
                onItemClick = { viewModel.selectEquipment(it.item.copy(isSelected = !it.item.isSelected)) }
            }
            // The span count here and the one given to GridSpacingItemDecoration are both 3 and
            // must stay equal for the spacing to line up.
            layoutManager = GridLayoutManager(context, 3)
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_m)
            addItemDecoration(GridSpacingItemDecoration(3, spacing))
        }

        with(binding) {
            buttonBack.setDebouncedClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
            sectionDefaults.inputMpgEditText.addTextListener { text ->
                with(viewModel) {
                    // Blank or non-numeric text gives null, so "6.5" stores 6.5f and "" or "abc"
                    // stores null as the mpg while tankSize is kept.
                    val mpg = text?.toFloatOrNull()
                    val params = fuelParams
                    fuelParams = params.copy(params.tankSize, mpg)
                    // Called after every keystroke, since the typed value may change whether
                    // saving is allowed.
                    updateSaveEnabled()
                }
            }
            buttonSave.setOnClickListener { viewModel.saveAll() }
        }

        viewModel.selectedState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState -> binding.progressLoader.show()
                is ReadyState -> {
                    binding.progressLoader.hide()
                    setEquipmentList(state.equipment)
                    // A null mpg passes null to setText, which leaves the field empty.
                    binding.sectionDefaults.inputMpgLayout.editText?.setText(state.mpg?.toString())
                }
            }
        }
        // Equipment toggles arrive here apart from the ready state, and a non-null list is
        // expected.
        viewModel.equipmentState.observe(viewLifecycleOwner) { setEquipmentList(it!!) }
        viewModel.saveEnabled.observe(viewLifecycleOwner) { binding.buttonSave.isEnabled = it!! }
        // Nothing happens if the parent is not a LoadBoardNavFragment or if the value is false.
        viewModel.loadDefaultsState.observe(viewLifecycleOwner) { done ->
            if (done) {
                // Continue to the next screen inside the parent container
                (parentFragment as? LoadBoardNavFragment)?.let { parent ->
                    parent.childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container_view, parent.bookingsFragment.value as Fragment)
                        .commit()
                }
            }
        }

        // Comes after every observer is in place, so the loading and ready states it produces
        // reach the screen.
        viewModel.loadDefaults()
        // Logged on each view creation, including after returning to this screen.
        analytics.track(ViewLoadBoardFtuxEvent.VIEW_TRUCK_ONBOARDING)
    }

    /**
     * Shared by the ready-state and equipment observers; if the adapter is not an
     * EquipmentPreferenceAdapter, the list is dropped.
     */
    private fun setEquipmentList(state: List<PreferenceOptionItem>) {
        with(binding.sectionDefaults.equipmentList) {
            // Copies: the view model turns its items over in place, and the list diff needs the
            // shown ones unchanged.
            (adapter as? EquipmentPreferenceAdapter)?.submitList(state.map { it.copy() })
        }
    }
}
