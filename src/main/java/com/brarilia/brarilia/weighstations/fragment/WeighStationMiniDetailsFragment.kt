/*
 * Shows one weigh station as a card dialog anchored to the bottom of the screen. The station
 * arrives as a parcel in the arguments. bindStation draws it, and it is stored in the view model
 * so fetchStation can reload it on every resume. The buttons report a status, toggle the
 * push-notification subscription on the IO dispatcher, open the station's update history, or close
 * the card after resetting the map that opened it. The view model's status, station and
 * notification states and a settings event are each observed for the view's lifetime, through an
 * ObserverAdapter wrapping a WeighStationsEventHandler with its own index.
 */
package com.brarilia.brarilia.weighstations.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.FragmentWeighStationMiniDetailsBinding
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.extensions.applyTransparentDialogStatusBar
import com.brarilia.brarilia.extensions.formatMiles
import com.brarilia.brarilia.extensions.getDialogWindow
import com.brarilia.brarilia.extensions.setDialogAnimation
import com.brarilia.brarilia.extensions.widget.setBackgroundTint
import com.brarilia.brarilia.extensions.widget.setDialogLayout
import com.brarilia.brarilia.extensions.widget.setDrawableTint
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setTextColorRes
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SheetController
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.navigation.ObserverAdapter
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationViewModel
import com.brarilia.brarilia.widget.SnackbarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeighStationMiniDetailsFragment : DialogFragment() {

    /** The map's cards section that opened this card (FindFuelEventHandler 0 sets it). */
    var listener: SheetController? = null
    var viewBinding: FragmentWeighStationMiniDetailsBinding by com.facebook.appevents.codeless.i.i0(this)

    val viewModel: WeighStationViewModel by viewModel()

    val lazyCompanionState = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WeighStationFragmentProvider(this, 0).invoke() as AnalyticsManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle takes effect only before the dialog is created, so it belongs in onCreate; the
        // full-screen theme lets the window be sized by setDialogLayout later.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_ActionBar_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentWeighStationMiniDetailsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so on first show currentWeighStation is already set from
        // the arguments; the station is also reloaded whenever the driver returns from another
        // activity.
        fetchStation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the card's own background visible.
        getDialogWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        applyTransparentDialogStatusBar()

        setDialogAnimation()
        getDialogWindow()?.apply {
            setDialogLayout(requireActivity(), 2)
        }
        getDialogWindow()?.setGravity(Gravity.BOTTOM)

        // BottomSheetBehavior.from throws if sectionDetails has no bottom-sheet behavior inside a
        // CoordinatorLayout; the sheet opens fully expanded and stays clear of the
        // gesture-navigation bottom inset.
        BottomSheetBehavior.from(viewBinding.sectionDetails).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isGestureInsetBottomIgnored = false
        }

        // Posting defers the reset of the subscribe control until after the view's first layout
        // pass.
        view.post { hideSubscribeControls() }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // while the dialog fragment itself may live on.
        viewModel.statusUpdateState.observe(viewLifecycleOwner, ObserverAdapter(WeighStationsEventHandler(this, 0), 23))
        viewModel.weighStationState.observe(viewLifecycleOwner, ObserverAdapter(WeighStationsEventHandler(this, 1), 23))
        viewModel.pushNotifState.observe(viewLifecycleOwner, ObserverAdapter(WeighStationsEventHandler(this, 2), 23))
        SettingsDefaultEvent.INSTANCE.observable.observe(viewLifecycleOwner, ObserverAdapter(WeighStationsEventHandler(this, 3), 23))

        viewBinding.buttonClose.setThrottledClick {
            // runCatching swallows any exception thrown in this block, so a click here does not
            // crash the app.
            runCatching {
                listener?.let {
                    // The controller's a_3 is cast to the hosting FindFuelFragment; its map
                    // section is flagged to refresh and its selected marker is cleared, so the
                    // closed station is no longer highlighted.
                    val activity = it.a_3 as FindFuelFragment
                    activity.mapSection?.apply {
                        shouldRefresh = true
                        clearSelectedMarker()
                    }
                }
                dismiss()
            }
        }

        // Each status option sends its matching WeighStationStatus to updateStatus; the outcome
        // arrives through statusUpdateState.
        viewBinding.textOptionClosed.setThrottledClick {
            viewModel.updateStatus(WeighStationStatus.CLOSED)
        }

        viewBinding.textOptionActivelyMonitored.setThrottledClick {
            viewModel.updateStatus(WeighStationStatus.ACTIVELY_MONITORED)
        }

        viewBinding.textOptionOpen.setThrottledClick {
            viewModel.updateStatus(WeighStationStatus.OPEN)
        }

        viewBinding.buttonMoreInfo.setThrottledClick {
            // The station is read from the arguments, not the view model; with no arguments, no
            // station or no entity id the click does nothing.
            val station = arguments?.getParcelable<WeighStationUiModel>("weigh-station")
            val stationId = station?.entity?.id ?: return@setThrottledClick
            val context = requireContext()
            val intent = Intent(context, WeighStationUpdatesHistoryActivity::class.java)
            intent.putExtra("weigh-station-id", stationId)
            startActivity(intent)
        }

        viewBinding.buttonSubscribe.setThrottledClick {
            // The toggle runs on Dispatchers.IO in viewModelScope, so it can outlive this dialog;
            // launchJob receives it under the name "changeSubscriptionStatus".
            viewModel.launchJob(
                "changeSubscriptionStatus",
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.togglePushNotifSubscription()
                }
            )
        }

        // The key matches the one newInstance writes. The card is drawn from the parcel first, and
        // the onResume that follows reloads the same station.
        arguments?.getParcelable<WeighStationUiModel>("weigh-station")?.let {
            bindStation(it)
            viewModel.currentWeighStation = it
        }
    }

    /**
     * Does nothing while the view model has no current station, for example when the arguments
     * carried none; otherwise the load runs on the IO dispatcher under the name
     * "fetchWeighStation".
     */
    fun fetchStation() {
        viewModel.currentWeighStation?.let {
            viewModel.launchJob(
                "fetchWeighStation",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadWeighStation(it) }
            )
        }
    }

    /** A driver without an account can't report or subscribe: sign-up comes first. */
    fun performDataSubmission() {
        startActivity(Intent(requireContext(), SignUpActivity::class.java))
    }

    /** Once the driver has signed up, the station is fetched again with their subscription. */
    fun performDataConfiguration() {
        fetchStation()
    }

    /**
     * Shows the subscribe button and removes its progress indicator, returning the control to its
     * idle look.
     */
    fun hideSubscribeControls() {
        viewBinding.buttonSubscribe.setVisible()
        viewBinding.progressSubscribeToggle.setGone()
    }

    fun bindStation(uiModel: WeighStationUiModel) = with(viewBinding) {
        val context = root.context
        val name = uiModel.name
        val address = uiModel.address
        val station = uiModel.entity
        textName.text = name
        // A null distance becomes an empty string, and blank text is treated as missing.
        val distanceFormatted = station.distance?.formatMiles(context).orEmpty()
        if (distanceFormatted.isNotBlank()) {
            textDistance.text = distanceFormatted
            textDistance.setVisible()
        } else {
            textDistance.setGone()
        }
        // The dot appears only between two visible texts: a formatted distance with a blank
        // address hides both the dot and the location line.
        dividerDot.setVisibilityFlag(distanceFormatted.isNotBlank() && address.isNotBlank())
        if (address.isNotBlank()) {
            textLocation.text = address
            textLocation.setVisible()
        } else {
            textLocation.setGone()
        }
        // Without a status model, the status chip, the last-update line and the author line are
        // all hidden.
        uiModel.statusModel?.let {
            val statusTextColor = it.foregroundColor
            textStatus.setText(it.title)
            textStatus.setTextColorRes(statusTextColor)
            textStatus.setDrawableTint(statusTextColor)
            textStatus.setBackgroundTint(it.backgroundColor)
            textStatus.setVisible()

            val lastUpdated = uiModel.formatLastUpdated(context)
            if (lastUpdated.isNotBlank()) {
                textLastUpdate.text = lastUpdated
                textLastUpdate.setVisible()
            } else {
                textLastUpdate.setGone()
            }

            // A null or blank social display name yields an empty string, which hides
            // textByDisplayName; its old text is left in place because the text is only replaced
            // when non-blank.
            val updateDisplayName = when {
                station.lastUpdate.socialDisplayName.isNullOrBlank() -> ""
                else -> context.getString(
                    R.string.title_by_display_name,
                    station.lastUpdate.socialDisplayName
                )
            }
            if (updateDisplayName.isNotBlank()) {
                textByDisplayName.text = updateDisplayName
            }
            textByDisplayName.setVisibilityFlag(updateDisplayName.isNotBlank())
        } ?: run {
            textStatus.setGone()
            textLastUpdate.setGone()
            textByDisplayName.setGone()
        }

        // Hidden for stations that have received no status updates, shown otherwise.
        if (!station.hasReceivedStatusUpdates()) {
            buttonMoreInfo.setInvisible()
        } else {
            buttonMoreInfo.setVisible()
        }

        // The bell icon shows the active variant only when the model says the driver is
        // subscribed.
        if (uiModel.subscribed) {
            buttonSubscribe.setIconResource(R.drawable.ic_notification_plus_active)
        } else {
            buttonSubscribe.setIconResource(R.drawable.ic_notification_plus)
        }
    }

    fun showMessage(message: String) {
        // view is null before onCreateView and after onDestroyView, and then no snackbar is shown.
        view?.let {
            val context = requireContext()
            SnackbarHelper.showSnackbar(it, context, message, 0)
        }
    }

    companion object {

        /**
         * The model is stored under "weigh-station", the key that onViewCreated and the more-info
         * button read back.
         */
        fun newInstance(uiModel: WeighStationUiModel): WeighStationMiniDetailsFragment {
            val bundle =
                Bundle().apply { putParcelable("weigh-station", uiModel) }

            return WeighStationMiniDetailsFragment().apply { arguments = bundle }
        }
    }
}
