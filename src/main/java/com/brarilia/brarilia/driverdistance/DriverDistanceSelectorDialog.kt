/*
 * Shows a bottom sheet where the driver picks a distance range from a three-column grid. The view
 * model loads the range types on an IO coroutine, and the rangeTypes observer feeds them to the
 * adapter. Picking a range updates the image and reveals the continue button. Continue publishes
 * the adapter's selected range as a fragment result under KEY_SELECTED_RANGE and dismisses. A
 * range passed to newInstance is preselected when the view is created.
 */
package com.brarilia.brarilia.driverdistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.utils.r
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.facebook.appevents.p
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.fragment.CustomBottomSheetDialogFragment
import com.brarilia.brarilia.databinding.FragmentDriverDistanceSelectorBinding
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.extensions.widget.setOnSafeClickListener
import com.brarilia.brarilia.onboarding.pages.adapter.DriverRangeTypesAdapter
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverRangeTypesViewModel
import com.brarilia.brarilia.truckstop.adapter.decoration.SpacingItemDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverDistanceSelectorDialog : CustomBottomSheetDialogFragment() {
    private var viewBinding: FragmentDriverDistanceSelectorBinding by com.amplitude.android.internal.webview.a.Z(this)

    lateinit var listener: DriverDistanceSelectorListener

    private val viewModel: DriverRangeTypesViewModel by viewModel()

    /**
     * Created in onViewCreated before the observer, click handlers or preselection use it.
     */
    lateinit var adapter: DriverRangeTypesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDriverDistanceSelectorBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null if the dialog is not a BottomSheetDialog. runCatching drops
        // any exception from setting the state. On success, the sheet opens fully expanded rather
        // than at its peek height.
        runCatching {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Back only pops the navigation stack and sets no fragment result.
        viewBinding.buttonBack.setOnSafeClickListener { findNavController().popBackStack() }

        viewBinding.sectionRangeSelector.textTitle.setTextAppearance(R.style.AppTheme_HeadingDef_S_DefaultPrimarySemi)
        viewBinding.sectionRangeSelector.textDescription.setTextAppearance(R.style.AppTheme_Text_Xs_DefaultSecondary)
        adapter = DriverRangeTypesAdapter()
        viewBinding.sectionRangeSelector.recyclerView.run {
            adapter = this@DriverDistanceSelectorDialog.adapter
            // The layout manager is set only while the fragment has a context, giving three
            // columns.
            this@DriverDistanceSelectorDialog.context?.let { layoutManager = GridLayoutManager(it, 3) }
            addItemDecoration(
                SpacingItemDecoration(
                    this@DriverDistanceSelectorDialog.resources.getDimensionPixelSize(R.dimen.spacing_2_xs),
                    1
                )
            )
        }
        // Each pick redraws the image for the chosen range and makes continue visible.
        adapter.onRangeSelected = { range ->
            r.U(viewBinding.sectionRangeSelector.imageDriverRange, "State Machine", range.range)
            viewBinding.buttonContinue.isVisible = true
        }

        viewBinding.buttonContinue.setOnSafeClickListener {
            // KEY_SELECTED_RANGE serves as both the request key and the bundle key, so a listener
            // reads the value back with the same key.
            setFragmentResult(KEY_SELECTED_RANGE, bundleOf(KEY_SELECTED_RANGE to adapter.getSelectedRange()))
            dismiss()
        }

        // Non-success results return early, so the adapter keeps whatever list it already shows.
        viewModel.rangeTypes.observe(viewLifecycleOwner) {
            // ignore failures
            if (it !is Result.Success) return@observe

            adapter.submitList(it.data)
        }

        // With no argument, nothing is preselected. Otherwise the image update is guarded by
        // runCatching, and the adapter gets the selection whether or not the list has loaded yet.
        arguments?.getString(ARG_SELECTED_RANGE)?.let { range ->
            runCatching {
                r.U(viewBinding.sectionRangeSelector.imageDriverRange, "State Machine", range)
            }
            adapter.setSelectedRange(range)
            p.v(viewBinding.buttonContinue)
        }

        // The observer is registered above before this request starts. Results come back only
        // through rangeTypes.
        viewModel.addJob(
            "requestDriverRangeTypes",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.driverRangeTypes()
            }
        )
    }

    companion object {
        /**
         * Built from the class's simple name, for example
         * "DriverDistanceSelectorDialog.selected_range".
         */
        val KEY_SELECTED_RANGE = DriverDistanceSelectorDialog::class.java.simpleName + ".selected_range"
        private const val ARG_SELECTED_RANGE = "selected_range"

        fun newInstance(
            range: String?
        ) = DriverDistanceSelectorDialog().apply {
            // A null range leaves arguments unset, so onViewCreated skips preselection.
            if (range != null) {
                arguments = bundleOf(ARG_SELECTED_RANGE to range)
            }
        }
    }
}
