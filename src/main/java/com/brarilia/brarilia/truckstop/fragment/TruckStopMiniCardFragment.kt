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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amplitude.android.internal.webview.viewLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.FragmentTruckStopMiniCardBinding
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.extensions.applyBottomInsets
import com.brarilia.brarilia.extensions.updateNavigationBar
import com.brarilia.brarilia.extensions.updateStatusBar
import com.brarilia.brarilia.extensions.widget.clicks
import com.brarilia.brarilia.extensions.widget.decoration
import com.brarilia.brarilia.extensions.widget.resolveColor
import com.brarilia.brarilia.extensions.widget.resolveString
import com.brarilia.brarilia.extensions.widget.show
import com.brarilia.brarilia.extensions.widget.showIf
import com.brarilia.brarilia.extensions.widget.singleClicks
import com.brarilia.brarilia.extensions.widget.styleFullScreenDialog
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SheetController
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.truckstop.TruckStopDetailsIntents
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopSearchViewModel
import com.brarilia.brarilia.truckstop.viewmodel.loadDynamicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog showing a truck stop's summary, parking status and products on a bottom sheet. The stop
 * comes in the "truck-stop" argument; the map's section that opened the card is its listener.
 */
class TruckStopMiniCardFragment : DialogFragment() {

    val viewModel: TruckStopSearchViewModel by viewModel()
    var binding: FragmentTruckStopMiniCardBinding by viewLifecycle()

    val analyticsTracker: Lazy<AnalyticsManager> = lazy { KoinLazyFactory(this, 0).invoke() as AnalyticsManager }
    val logger: Lazy<AppLoggerImpl> = lazy { KoinLazyFactory(this, 1).invoke() as AppLoggerImpl }

    /** The map's cards section that opened this card (FindFuelEventHandler 0 sets it). */
    var listener: SheetController? = null
    var hasLoaded = false

    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /** Re-binds the card from the stop the view model holds, else from the "truck-stop" argument. */
    fun refreshTruckStop() {
        // The stop held by the view model wins over the "truck-stop" argument, so the argument is
        // only read when nothing is stored yet.
        val truckStopModel = viewModel.selectedTruckStop
                ?: arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")

        if (truckStopModel != null) {
            // Storing it lets later resumes and settings events reuse the same model without
            // reading the arguments again.
            viewModel.selectedTruckStop = truckStopModel
            bindTruckStop(truckStopModel)
        }
    }

    fun bindTruckStop(model: TruckStopMinimalUiModel) {
        val binding = binding

        binding.textTruckStopName.text = model.name

        binding.textStreetAddress.text = model.address

        val root = binding.root

        binding.textDistance.text = model.formatDistance(root.context)

        binding.favoriteButton.apply {
            // The button names what a tap does: add the stop to the favourites, or take it off.
            setText(if (model.entity.isFavorite) R.string.action_remove_favorite else R.string.action_favorite)
        }

        // Parking is bound only when both the status entity and its status are non-null; otherwise
        // the parking views are left unchanged.
        model.entity.parkingStatus()?.let { parkingStatusEntity ->
            parkingStatusEntity.status?.let { status ->
                bindParkingStatus(
                        ParkingStatusUiModel(
                                parkingStatus = status,
                                entity = parkingStatusEntity
                        )
                )
            }
        }
    }

    fun bindParkingStatus(parkingStatus: ParkingStatusUiModel) {
        val binding = binding

            // Returning before show() leaves the parking row with whatever visibility it already
            // had.
            if (parkingStatus.parkingStatus == ParkingStatus.NO_DATA) {
                return
            }
            val parkingInfo = binding.textParkingStatus
            val root = binding.root

            parkingInfo.show()
            val color = resolveColor(parkingStatus.getTextColor(), parkingInfo)
            parkingInfo.text = resolveString(parkingStatus.getTitleResId(), parkingInfo)
            parkingInfo.setTextColor(color)
            // The start drawable is tinted with the same color as the text.
            TextViewCompat.setCompoundDrawableTintList(parkingInfo, ColorStateList.valueOf(color))
            val updatedTextView = binding.textParkingLastUpdated
            // Last-updated time, hidden when there is none
            val formattedLastUpdatedText = parkingStatus.getRelativeTime(root.context)
            // Text is only replaced when non-blank; a blank value just hides the view.
            if (formattedLastUpdatedText.isNotBlank()) {
                updatedTextView.text = formattedLastUpdatedText
            }
            updatedTextView.showIf(formattedLastUpdatedText.isNotBlank())

            // Where the parking information comes from, hidden when unknown
            val textByDisplayName = binding.textByDisplayName
            parkingStatus.getSocialTitle(root.context).let { sourceText ->
                if (sourceText.isNotBlank()) {
                    textByDisplayName.text = sourceText
                }
                textByDisplayName.showIf(sourceText.isNotBlank())
            }
    }

    /** Opens the stop's details screen; the card closes behind it. */
    fun openTruckStopDetails(truckStop: TruckStopMinimalUiModel) {
        startActivity(TruckStopDetailsIntents.createIntent(requireContext(), truckStop))
        dismissSafely()
    }

    /** Closes the card, also when its state is already saved. */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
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
        refreshTruckStop()
        // Fetches the stop's current parking status and prices (on IO: the cache is written as they come).
        viewModel.selectedTruckStop?.let { truckStop ->
            lifecycleScope.launch(Dispatchers.IO) { viewModel.loadDynamicData(truckStop.entity.id) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTruckStopMiniCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyBottomInsets()

        binding.productsList.apply {
            decoration(R.color.colors_border_default_inverse, 3)
            adapter = ProductDiffAdapter()
        }

        // Same precedence as when loading from arguments, but the model is not stored in the view
        // model here.
        val truckStopModel = viewModel.selectedTruckStop ?: arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")
        if (truckStopModel != null) {
            lifecycleScope.launch {
                viewModel.getDynamicDataFlow(truckStopModel.entity.id)?.collect(ProductsListCollector(this@TruckStopMiniCardFragment))
            }
        }

        val binding = binding
        binding.apply {
            buttonClose.clicks(TruckStopDetailAction(this@TruckStopMiniCardFragment, 2))

            buttonAction.singleClicks(TruckStopDetailAction(this@TruckStopMiniCardFragment, 1))

            favoriteButton.clicks(TruckStopDetailAction(this@TruckStopMiniCardFragment, 0))

            buttonRoute.singleClicks(TruckStopDetailAction(this@TruckStopMiniCardFragment, 3))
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
        SettingsEventBus.observable.observe(viewLifecycleOwner, Observer(TruckStopStateObserver(this, 0)))
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(TruckStopStateObserver(this, 1)))
        viewModel.truckStopState.observe(viewLifecycleOwner, Observer(TruckStopStateObserver(this, 2)))
        viewModel.parkingStatusState.observe(viewLifecycleOwner, Observer(TruckStopStateObserver(this, 3)))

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

        // The truck-route button shows only in the experiment's variant that offers it.
        lifecycleScope.launch {
            binding.buttonRoute.showIf(viewModel.isShowTruckRoute())
        }

    }

    /**
     * Closing the card, whether it was dismissed or cancelled, clears the stop's selection on the
     * map of the section that opened it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        deselectOnMap()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        deselectOnMap()
    }

    private fun deselectOnMap() {
        listener?.let { (it.a_3 as FindFuelFragment).mapSection?.deselectTruckStop(false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_ActionBar_FullScreen)
    }

    companion object {
        /** The card for a stop, in the "truck-stop" argument its screen reads. */
        fun newInstance(truckStop: TruckStopMinimalUiModel) = TruckStopMiniCardFragment().apply {
            arguments = Bundle().apply { putParcelable("truck-stop", truckStop) }
        }
    }

}
