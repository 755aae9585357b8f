/*
 * Bottom sheet that lets the user report how much parking a truck stop has. Each of three buttons
 * sends the chosen ParkingStatus to the view model, together with the stop ID from the fragment
 * arguments. The view model's update state then closes the sheet. Arguments must be set through
 * newInstance before the view is created, because the ID and name are read from them both in
 * onViewCreated and at submit time. Opening the sheet records an analytics event for the stop.
 */
package com.brarilia.brarilia.parking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.base.fragment.BaseBottomSheetFragment
import com.brarilia.brarilia.databinding.BottomDialogUpdateParkingBinding
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.parking.viewmodel.UpdateParkingStatusViewModel

import org.koin.android.ext.android.inject
import com.brarilia.brarilia.parking.state.LoadingState
import com.brarilia.brarilia.parking.state.UpdateSuccessState
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateParkingFragment : BaseBottomSheetFragment() {

    private val viewModel: UpdateParkingStatusViewModel by viewModel()

    private val analytics: AnalyticsManager by inject()

    private var viewBinding: BottomDialogUpdateParkingBinding by i.i0(this)

    /**
     * Set by the host before showing. When null, a successful report closes only the sheet and
     * notifies nothing else.
     */
    var callback: DismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps don't close the sheet, so it closes through Cancel or
        // through the update's outcome.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomDialogUpdateParkingBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a name argument, the layout's own text stays in place.
        arguments?.getString(TRUCK_STOP_NAME)?.let { viewBinding.textTruckStopName.text = it }
        viewBinding.apply {
            // Each button maps to exactly one ParkingStatus and goes through submitStatus.
            buttonALot.setThrottledClick { submitStatus(ParkingStatus.A_LOT) }
            buttonSome.setThrottledClick { submitStatus(ParkingStatus.SOME) }
            buttonFull.setThrottledClick { submitStatus(ParkingStatus.FULL) }
            // Cancel closes the sheet (the buttons' dispatcher, kind 3).
            buttonCancel.setThrottledClick { ParkingStatusAction(this@UpdateParkingFragment, 3).invoke() }
        }

        // The update's outcome closes the sheet; closing it while the update loads would clear its
        // view model and cancel the report.
        // A report the backend took also shows the screen's thanks (its callback, ParkingInfoActivity).
        viewModel.updateState.observe(viewLifecycleOwner) { if (it !is LoadingState) dismiss(); if (it is UpdateSuccessState) callback?.dismiss() }

        // The modal event is sent only when the stop ID argument is present, and its property map
        // carries that ID under the "truck stop id" key.
        arguments?.getString(TRUCK_STOP_ID)?.let { truckStopId ->
            analytics.track(
                GenericEvent(1, null, "Parking status submission modal", mapOf("truck stop id" to truckStopId))
            )
        }
    }

    /**
     * Reads the stop ID from the arguments on every call. With no ID the call is skipped and the
     * view model is never asked to update.
     */
    fun submitStatus(parkingStatus: ParkingStatus) {
        arguments?.getString(TRUCK_STOP_ID)?.let {
            viewModel.updateParkingStatus(it, parkingStatus)
        }
    }

    companion object {
        const val TRUCK_STOP_ID = "truck-stop-id"
        const val TRUCK_STOP_NAME = "truck-stop-name"
        const val SOURCE = "source"

        /**
         * Use this instead of the constructor: the fragment reads the ID and name only from its
         * arguments, which the framework restores when the fragment is recreated.
         */
        fun newInstance(truckStopId: String, truckStopName: String, source: AnalyticEvent.ParkingStatusSubmitted.Source): UpdateParkingFragment {
            return UpdateParkingFragment().apply {
                arguments = Bundle().apply {
                    putString(TRUCK_STOP_ID, truckStopId)
                    putString(TRUCK_STOP_NAME, truckStopName)
                    putParcelable(SOURCE, source)
                }
            }
        }
    }
}
