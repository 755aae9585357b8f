package com.brarilia.brarilia.truckstop.fragment

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.amplitude.android.internal.webview.viewLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentTruckStopDetailsMiniCardBinding
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.extensions.applyBottomInsets
import com.brarilia.brarilia.extensions.updateNavigationBar
import com.brarilia.brarilia.extensions.updateStatusBar
import com.brarilia.brarilia.extensions.widget.clicks
import com.brarilia.brarilia.extensions.widget.decoration
import com.brarilia.brarilia.extensions.widget.resolveColor
import com.brarilia.brarilia.extensions.widget.resolveString
import com.brarilia.brarilia.extensions.widget.setStartDrawable
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.extensions.widget.showIf
import com.brarilia.brarilia.extensions.widget.singleClicks
import com.brarilia.brarilia.extensions.widget.styleFullScreenDialog
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchViewSection
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.truckstop.adapter.TruckStopProductsAdapter
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog showing a truck stop's summary, parking status and products on a bottom sheet.
 */
class TruckStopMiniDetailsFragment : DialogFragment() {

    private val viewModel: TruckStopViewModel by viewModel()
    private var binding: FragmentTruckStopDetailsMiniCardBinding by viewLifecycle()

    var viewSection: FuelSearchViewSection? = null
    var hasLoaded = false

    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    private fun loadTruckStopFromArguments() {
        // The model held by the view model wins over the "truck-stop" argument, so the argument is
        // only read when nothing is stored yet.
        val truckStopModel = viewModel.model.takeIf { it != null }
                ?: arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")

        if (truckStopModel != null) {
            // Storing it lets later resumes and settings events reuse the same model without
            // reading the arguments again.
            viewModel.model = truckStopModel
            bindTruckStop(truckStopModel)
            viewModel.updateTruckStop(truckStopModel.restStop.id)
        }
    }

    private fun bindTruckStop(model: TruckStopMinimalUiModel) {
        val binding = binding

        val title = model.title
        val entity = model.restStop
        val exit = model.exit

        binding.textTruckStopName.text = title

        binding.textStreetAddress.text = model.address

        val root = binding.root

        binding.textDistance.text = model.distance(root.context)

        // The separator dot is shown only when both distance and exit are non-blank.
        binding.dividerDot.showIf(model.distance(root.context).isNotBlank() && exit.isNotBlank())

        binding.textExit.text = exit

        binding.buttonFavorite.apply {
            val favoriteIconResId = when {
                entity.isFavorite() -> {
                    R.drawable.ic_star_24
                }
                else -> {
                    R.drawable.ic_star_outline_24
                }
            }

            setIconResource(favoriteIconResId)
            // The tag keeps the drawable id, so the current favorite icon can be read back from
            // the button.
            tag = favoriteIconResId
        }

        // Parking is bound only when both the status entity and its status are non-null; otherwise
        // the parking views are left unchanged.
        entity.parkingStatus()?.let { parkingStatusEntity ->
            parkingStatusEntity.status?.let { status ->
                bindParkingStatus(
                        ParkingStatusUiModel(
                                parkingStatus = status,
                                parkingStatusEntity = parkingStatusEntity
                        )
                )
            }
        }
    }

    private fun bindParkingStatus(parkingStatus: ParkingStatusUiModel) {
        val binding = binding

            // Returning before show() leaves the parking row with whatever visibility it already
            // had.
            if (parkingStatus.parkingStatus == ParkingStatus.NO_DATA) {
                return
            }
            val parkingInfo = binding.textParkingStatus
            val root = binding.root

            parkingInfo.show()
            val color = resolveColor(parkingStatus.color(), parkingInfo)
            parkingInfo.text = resolveString(parkingStatus.text(), parkingInfo)
            parkingInfo.setTextColor(color)
            // The start drawable is tinted with the same color as the text.
            TextViewCompat.setCompoundDrawableTintList(parkingInfo, ColorStateList.valueOf(color))
            setStartDrawable(parkingStatus.icon(), parkingInfo)
            val updatedTextView = binding.textParkingLastUpdated
            // Last-updated time, hidden when there is none
            val formattedLastUpdatedText = parkingStatus.updatedTime(root.context)
            // Text is only replaced when non-blank; a blank value just hides the view.
            if (formattedLastUpdatedText.isNotBlank()) {
                updatedTextView.text = formattedLastUpdatedText
            }
            updatedTextView.showIf(formattedLastUpdatedText.isNotBlank())

            // Where the parking information comes from, hidden when unknown
            val textByDisplayName = binding.textByDisplayName
            parkingStatus.sourceText(root.context).let { sourceText ->
                if (sourceText.isNotBlank()) {
                    textByDisplayName.text = sourceText
                }
                textByDisplayName.showIf(sourceText.isNotBlank())
            }
    }

    override fun onDestroy() {
        // Any exception from reading the binding or its behavior is swallowed, so the callback
        // reference is still cleared and super.onDestroy still runs.
        runCatching {
            bottomSheetCallback?.let {
                BottomSheetBehavior.from(binding.sectionDetails).removeBottomSheetCallback(it)
            }
        }
        bottomSheetCallback = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the card is re-bound and the stop refreshed whenever it returns
        // to the foreground.
        loadTruckStopFromArguments()
        viewModel.sync()
        // Passes the current model on to the section, if one is attached.
        viewModel.model?.let { truckStop ->
            viewSection?.updateTruckStop(truckStop)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTruckStopDetailsMiniCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyBottomInsets()

        binding.productsList.apply {
            decoration(R.color.colors_border_default_inverse, 3)
            adapter = TruckStopProductsAdapter()
        }

        // Same precedence as when loading from arguments, but the model is not stored in the view
        // model here.
        val truckStopModel = viewModel.model ?: arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")
        if (truckStopModel != null) {
            lifecycleScope.launch {
                viewModel.loadProducts(truckStopModel)
            }
        }

        val binding = binding
        binding.apply {
            buttonClose.clicks {
                dismiss()
            }

            buttonAction.clicks {
                viewModel.onActionClicked()
            }
            buttonCheckout.singleClicks {
                viewModel.onCheckoutClicked()
            }

            buttonFavorite.clicks {
                viewModel.toggleFavorite()
            }
        }

        // Dismiss the card once the sheet is swiped away
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

        // Safe to force-unwrap, since the callback was assigned just above.
        BottomSheetBehavior.from(binding.sectionDetails).addBottomSheetCallback(bottomSheetCallback!!)

        // A settings change re-binds the stop from the stored model.
        SettingsEventBus.observable.observe(viewLifecycleOwner) {
            loadTruckStopFromArguments()
        }
        viewModel.favoriteLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.buttonFavorite.isEnabled = !isLoading
            if (isLoading) binding.progressFavoriteToggle.show() else binding.progressFavoriteToggle.hide()
        }

        viewModel.actionLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.buttonAction.isEnabled = !isLoading
            // Both action and checkout stay disabled while an action is in progress.
            binding.buttonCheckout.isEnabled = !isLoading
            if (isLoading) binding.progressAction.show() else binding.progressAction.hide()
        }

        viewModel.unauthorizedError.observe(this) {
            dismiss()
        }

        viewModel.serverFailure.observe(this) {
        }

        viewModel.lastVisitedTruckStop.observe(this) { truckStop -> truckStop?.let { bindTruckStop(it) } }

        updateStatusBar()
        updateNavigationBar()
        dialog?.window?.styleFullScreenDialog(requireActivity(), 2)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        BottomSheetBehavior.from(binding.sectionDetails).apply {
            // The sheet opens expanded; dragging it to hidden dismisses the dialog through the
            // callback above.
            state = BottomSheetBehavior.STATE_EXPANDED
            isGestureInsetBottomIgnored = false
        }

        // Posted, so hasLoaded becomes true on a later main-thread pass rather than during
        // onViewCreated.
        this.view?.post { hasLoaded = true }

        lifecycleScope.launch {
            viewModel.refreshAccountData()
        }

    }

    /**
     * Closing the card also dismisses the attached section, whether it was dismissed or cancelled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewSection?.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewSection?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_ActionBar_FullScreen)
    }

    companion object

}
