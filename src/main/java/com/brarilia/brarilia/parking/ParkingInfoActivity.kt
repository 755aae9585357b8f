/*
 * Shows parking details and history for one truck stop, whose id comes from the launching intent's
 * extras. onCreate inflates the binding, attaches both list adapters and sends the view model's
 * update, overview and history LiveData into ParkingInfoCallback. Each onResume or
 * handleReloadAction call then asks the view model to fetch the overview and history for the
 * current id. Tapping the update button posts ParkingStatusUpdateRequest into updateState, and
 * dismiss, as the DismissListener, confirms a submission by showing a success dialog and hiding
 * that button.
 */
package com.brarilia.brarilia.parking

import android.os.Bundle
import androidx.lifecycle.Observer
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.dialog.DefaultSuccessBottomDialog
import com.brarilia.brarilia.databinding.ActivityParkingInfoBinding
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.parking.adapter.ParkingHistoryAdapter
import com.brarilia.brarilia.parking.adapter.ParkingInfoAdapter
import com.brarilia.brarilia.parking.fragment.DismissListener
import com.brarilia.brarilia.parking.state.ParkingStatusUpdateRequest
import com.brarilia.brarilia.parking.viewmodel.ParkingViewModel
import kotlin.LazyThreadSafetyMode

class ParkingInfoActivity : BaseActivity(), DismissListener {
    /**
     * Assigned in onCreate; dismiss and hideLoadingIndicator read it, so calling either before
     * onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityParkingInfoBinding
    /**
     * Unsynchronized lazy initialization holds only while every access stays on one thread; the
     * first access happens in onCreate.
     */
    internal val viewModel: ParkingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ParkingViewModelLambda(this, 1).invoke() as ParkingViewModel
    }
    internal val navigator: AnalyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ParkingViewModelLambda(this, 0).invoke() as AnalyticsManager
    }
    internal val otherInfoAdapter: ParkingInfoAdapter by lazy { ParkingInfoAdapter() }
    internal val historyAdapter: ParkingHistoryAdapter by lazy { ParkingHistoryAdapter () }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityParkingInfoBinding.inflate(layoutInflater).also {
            binding = it
            setContentViewApplyingSystemBarsInsets(it.root)
        }
        registerFragmentCallback(ParkingInfoCallback(this, 0))
        setDefaultStatusBar()

        binding.run {
            setSupportActionBar(toolbar)
            enableHomeButton()
            listOtherInfo.adapter = otherInfoAdapter
            listParkingHistory.apply {
                addDividers(0, 7)
                adapter = historyAdapter
            }
        }

        // Actions, overview and history each reach ParkingInfoCallback under their own mode.
        viewModel.updateState.observe(this, Observer(ParkingInfoCallback(this, 1)))
        viewModel.overviewState.observe(this, Observer(ParkingInfoCallback(this, 2)))
        viewModel.historyState.observe(this, Observer(ParkingInfoCallback(this, 3)))

        binding.buttonUpdateParking.setDebouncedClick {
            // The click handler runs on the main thread, so assigning value here delivers the
            // request straight to the mode-1 observer registered above.
            viewModel.updateState.value = ParkingStatusUpdateRequest
        }

    }

    override fun onResume() {
        super.onResume()
        // Without a truck-stop id extra nothing is requested, and both lists stay as they were.
        truckStopId?.let {
            viewModel.getParkingOverview(it)
            viewModel.getParkingHistory(it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        // The back press is triggered first, and the returned result still comes from the
        // superclass.
        return super.onSupportNavigateUp()
    }

    /**
     * The id is read from the current intent on each access rather than cached, so every load uses
     * whatever intent the activity holds at that moment.
     */
    internal val truckStopId get() = intent?.extras?.getString(PARAM_TRUCK_STOP_ID)

    override fun dismiss() {
        DefaultSuccessBottomDialog
            .newInstance(R.string.description_your_parking_update, R.string.title_thank_you)
            .show(supportFragmentManager, "DefaultSuccessBottomDialog")
        with(binding) {
            textNoStatus.setGone()
            textSubmissionThanks.setVisible()
            buttonUpdateParking.setGone()
        }
    }

    /** Loads both lists again, as on a return to the screen. */
    internal fun handleReloadAction() {
        truckStopId?.let {
            viewModel.getParkingOverview(it)
            viewModel.getParkingHistory(it)
        }
    }

    internal fun hideLoadingIndicator() {
        binding.loadingIndicator.root.fadeOutAndGone()
    }

    companion object {
        private const val PARAM_TRUCK_STOP_ID = "truck-stop-id"
    }
}
