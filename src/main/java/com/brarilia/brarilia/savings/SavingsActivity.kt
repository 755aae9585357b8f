package com.brarilia.brarilia.savings

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.dashboard.viewmodel.state.ErrorState2
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsState
import com.brarilia.brarilia.databinding.ActivitySavingsBinding
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.savings.view.populateBarChart
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The savings summary: what was spent and the discounts pending over the period the tabs pick (the
 * last seven days, the month or the quarter to date), as a bar chart; a fleet's when opened with
 * "fleet-id", else the driver's.
 */
class SavingsActivity : BaseActivity() {

    lateinit var binding: ActivitySavingsBinding

    @Suppress("UNCHECKED_CAST")
    val savingsViewModel: Lazy<SavingsViewModel> =
        lazy(LazyThreadSafetyMode.NONE, SavingsDependencyProvider(this, 1) as () -> SavingsViewModel)

    @Suppress("UNCHECKED_CAST")
    val analyticsManager: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.NONE, SavingsDependencyProvider(this, 0) as () -> AnalyticsManager)

    /** The period of the report on screen; a tab of another period fetches its report. */
    var reportType: ReportType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavingsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()

        savingsViewModel.value.savingsState.observe(this) { state ->
            when (state) {
                is SavingsState -> {
                    reportType = state.savingsModel.reportType
                    binding.chartSavings.populateBarChart(state.savingsModel, 4)
                }
                is ErrorState2 -> showToast(state.error)
            }
        }

        with(binding.tabsReport) {
            // In the order SavingsTabListener maps positions to report types.
            listOf(R.string.title_seven_days, R.string.title_month_to_date, R.string.title_quarter_to_date)
                .forEach { addTab(newTab().setText(it)) }
            addOnTabSelectedListener(SavingsTabListener(this@SavingsActivity))
        }

        // The first tab's report, the driver's or the fleet's.
        val viewModel = savingsViewModel.value
        val fleetId = intent?.extras?.takeIf { it.containsKey("fleet-id") }?.getInt("fleet-id")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (fleetId == null) {
                viewModel.fetchSpendingReport(ReportType.SevenDay)
            } else {
                viewModel.fetchFleetSpendingReport(fleetId, ReportType.SevenDay)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
