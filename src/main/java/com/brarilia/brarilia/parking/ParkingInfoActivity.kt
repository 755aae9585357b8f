package com.brarilia.brarilia.parking

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.dialog.BottomDialogSuccessFragment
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
import com.brarilia.brarilia.parking.viewmodel.ParkingViewModel
import kotlin.LazyThreadSafetyMode

class ParkingInfoActivity : BaseActivity(), DismissListener {
    private lateinit var binding: ActivityParkingInfoBinding
    /**
     * Only the main thread reads this: the observers and onResume. That makes the unsynchronized
     * lazy enough, and first access happens after super.onCreate.
     */
    private val viewModel: ParkingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ParkingViewModel::class.java]
    }
    private val navigator: ParkingNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object : ParkingNavigator {
            override fun finish() {
                finishWithResultOk()
            }
        }
    }
    private val otherInfoAdapter: ParkingInfoAdapter by lazy { ParkingInfoAdapter() }
    private val historyAdapter: ParkingHistoryAdapter by lazy { ParkingHistoryAdapter () }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be set here before the run block and the observers read
        // it.
        ActivityParkingInfoBinding.inflate(layoutInflater).also {
            binding = it
            setContentViewApplyingSystemBarsInsets(it.root)
        }
        registerFragmentCallback { ParkingInfoCallback(navigator) }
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

        // After an update succeeds, only the overview is reloaded. History keeps its last data
        // until the next onResume.
        viewModel.updateState.observe(this) { data ->
            when (data) {
                is ViewState.Loading -> {
                    setVisible(binding.loadingIndicator.root, 2)
                }
                is ViewState.Success -> {
                    binding.root.showSnackbarMessage(
                        text = getString(R.string.message_renown_success)
                    )
                    // With no truck stop id extra, the reload is skipped without notice.
                    getTruckStopId()?.let { viewModel.getParkingOverview(it) }
                }
                is ViewState.Failure -> {}
            }
        }
        // All three observers share one loading indicator. Whichever request settles first hides
        // it, even if another is still loading.
        viewModel.overviewState.observe(this) { data ->
            when (data) {
                is ViewState.Loading -> {
                    setVisible(binding.loadingIndicator.root, 2)
                }
                is ViewState.Success -> {
                    otherInfoAdapter.setData(ParkingInfoItem.Option.create(data.data))
                    hideLoadingIndicator()
                }
                is ViewState.Failure -> {
                    hideLoadingIndicator()
                }
            }
        }
        viewModel.historyState.observe(this) { data ->
            when (data) {
                is ViewState.Loading -> {
                    setVisible(binding.loadingIndicator.root, 2)
                }
                is ViewState.Success -> {
                    historyAdapter.setData(
                        items = data.data.parkingUpdates,
                        hasItems = data.data.hasItems(),
                    )
                    hideLoadingIndicator()
                }
                is ViewState.Failure -> {
                    hideLoadingIndicator()
                }
            }
        }

        binding.buttonUpdateParking.setDebouncedClick {
            ParkingUpdateDialog().show(supportFragmentManager)
        }

    }

    /**
     * This runs on every return to the screen, including right after onCreate, so both lists
     * reload each time. It loads nothing when the id extra is absent.
     */
    override fun onResume() {
        super.onResume()
        getTruckStopId()?.let {
            viewModel.getParkingOverview(it)
            viewModel.getParkingHistory(it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /**
     * Null when the activity was started without the truck stop id extra.
     */
    private fun getTruckStopId() = intent?.extras?.getString(PARAM_TRUCK_STOP_ID)

    /**
     * Shows the thank-you state and hides the update button, so the dialog can't be reopened from
     * this screen instance.
     */
    override fun dismiss() {
        BottomDialogSuccessFragment
            .newInstance(R.string.description_your_parking_update, R.string.title_thank_you)
            .show(supportFragmentManager, "DefaultSuccessBottomDialog")
        with(binding) {
            setGone(textNoStatus)
            setVisible(textSubmissionThanks)
            setGone(buttonUpdateParking)
        }
    }

    private fun hideLoadingIndicator() {
        fadeOutAndGone(2, binding.loadingIndicator.root)
    }

    companion object {
        private const val PARAM_TRUCK_STOP_ID = "truck-stop-id"
    }
}
