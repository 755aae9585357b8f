/*
 * A bottom sheet dialog lets the user pick a driver range from a three-column grid. The view model
 * loads the range types on the IO dispatcher, and its observed list goes to DriverDistanceHandler
 * kind 0, which fills the adapter. A tap on a range goes to DriverDistanceHandler kind 1, which
 * stores the range in viewModel.driverRange and shows the continue button. The back and continue
 * buttons both use DriverDistanceClickHandler, which reads that stored range and hands it to the
 * listener. A range id passed in the arguments preselects an item and shows continue at once.
 */
package com.brarilia.brarilia.driverdistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.appevents.codeless.i
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.base.fragment.CustomBottomSheetDialogFragment
import com.brarilia.brarilia.databinding.FragmentDriverDistanceSelectorBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.onboarding.pages.adapter.DriverRangeAdapter
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.widget.recyclerview.decoration.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverDistanceFragment()
    : CustomBottomSheetDialogFragment() {

    internal var viewBinding: FragmentDriverDistanceSelectorBinding by i.i0(this)

    internal val viewModel: DriverDistanceViewModel by viewModel()

    /**
     * Assigned in onViewCreated before the list observer is registered, so the kind 0 handler
     * always finds it set.
     */
    lateinit var adapter: DriverRangeAdapter

    /**
     * Read when continue is pressed; if it stays null, the pick is dropped and the sheet only
     * closes.
     */
    var listener: DriverDistanceSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentDriverDistanceSelectorBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Expand the bottom sheet.
        runCatching {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        viewBinding.buttonBack.setThrottledClick(DriverDistanceClickHandler(fragment = this, kind = 0))

        viewBinding.sectionRangeSelector.apply {
            title.setTextAppearance(R.style.AppTheme_HeadingDef_S_DefaultPrimarySemi)

            description.setTextAppearance(R.style.AppTheme_Text_Xs_DefaultSecondary)

            adapter = DriverRangeAdapter()
            rangeList.adapter = adapter
            // The grid layout manager is only applied when a context is attached.
            context?.let {
                rangeList.layoutManager = GridLayoutManager(it, 3)
            }

            rangeList.apply {
                addItemDecoration(
                    SpacingItemDecoration(
                        this@DriverDistanceFragment.resources.getDimensionPixelSize(R.dimen.spacing_2_xs),
                        0
                    )
                )
            }

            adapter.onRangeSelected = DriverDistanceHandler(fragment = this@DriverDistanceFragment, kind = 1)
        }

        viewBinding.buttonContinue.setThrottledClick(DriverDistanceClickHandler(fragment = this, kind = 1))

        with(viewModel) {
            // Each list emitted while the view is alive goes to handler kind 0, which replaces the
            // adapter items.
            driverRangeTypes.observe(viewLifecycleOwner, ObserverAdapter(DriverDistanceHandler(fragment = this@DriverDistanceFragment, kind = 0), 3))
        }

        with(viewBinding) {
            // Preselection only highlights the item; it does not set viewModel.driverRange, so
            // continue without a new tap passes on whatever that field already holds.
            arguments?.getString(NAV_ARG_RANGE_SELECTED)?.let { selectedRange ->
                runCatching {
                    // An animation failure is swallowed, so the selection and button below are
                    // still applied.
                    sectionRangeSelector.animation.fireState(
                        "State Machine",
                        selectedRange
                    )
                }

                adapter.selectedRangeId = selectedRange
                buttonContinue.setVisible()
            }
        }

        // The load runs in viewModelScope on the IO dispatcher, and its results reach the grid
        // through the observer registered above.
        viewModel.launchJob(
            "requestDriverRangeTypes",
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadDriverRangeTypes() }
        )
    }

    companion object {
        internal const val NAV_ARG_RANGE_SELECTED = "selected_range"
    }
}
