package com.brarilia.brarilia.loadboard

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityFindLoadResultsBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.adapter.diffcallback.ListDiffCallback
import com.brarilia.brarilia.loadboard.adapter.LoadListAdapter
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.viewmodel.LoadBoardViewModel
import com.brarilia.brarilia.loadboard.viewmodel.checkSessionCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The loads that match the load board's search ("find-load-params-model"): sorted and filtered
 * here, a tapped load opens its details, and a booking or quote made there is handed back to the
 * load board ("find-loads-results-result").
 */
class FindLoadResultsActivity : BaseActivity() {

    lateinit var viewBinding: ActivityFindLoadResultsBinding

    val analytics: AnalyticsManager by lazy { FindLoadResultsDependencyProvider(this, 0).invoke() as AnalyticsManager }

    val viewModel: LoadBoardViewModel by lazy { FindLoadResultsDependencyProvider(this, 1).invoke() as LoadBoardViewModel }

    /** The list of loads; a tapped load goes to handler 0. */
    val adapter: LoadListAdapter by lazy { FindLoadResultsCallback(this, 0).invoke() as LoadListAdapter }

    /** While the driver's carrier name or USDOT number is missing, a tapped load asks for them first. */
    var needsCarrierInfo: Boolean = false

    val verifyCarrierLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FindLoadResultsResultCallback(this, 0))

    val filtersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FindLoadResultsResultCallback(this, 1))

    val detailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FindLoadResultsResultCallback(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFindLoadResultsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        viewBinding.listLoads.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@FindLoadResultsActivity.adapter
        }
        viewBinding.quantityView.setDebouncedClick { FindLoadResultsCallback(this, 2).invoke() }

        // Handler kinds: 1 the search's state, 2 the applied filters' count, 3 the sort, 4 the
        // carrier-info flag, 5 the call banner.
        val loads = FindLoadResultsHandler(this, 1)
        viewModel.loadState.observe(this) { loads(it) }
        val filters = FindLoadResultsHandler(this, 2)
        viewModel.filterCount.observe(this) { filters(it) }
        val sort = FindLoadResultsHandler(this, 3)
        viewModel.sortType.observe(this) { sort(it) }
        val carrierInfo = FindLoadResultsHandler(this, 4)
        viewModel.sessionReady.observe(this) { carrierInfo(it) }
        val banner = FindLoadResultsHandler(this, 5)
        viewModel.aiAvailable.observe(this) { banner(it) }

        viewModel.launchJob("checkCarrierInfo", viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.checkSessionCoroutine() })
        viewModel.launchJob("checkShowAiBanner", viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadAiAvailability() })

        // Without the load board's search there is nothing to show.
        val params = intent?.extras?.getParcelable<LoadSearchModel>("find-load-params-model") ?: return finish()
        // A recreated screen keeps the view model's search, filters included.
        if (savedInstanceState == null) viewModel.updateSearchParams(params)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    fun hideLoading() = viewBinding.layoutLoading.root.setGone()

    /** No load (or a failed search): the count and the list go and the placeholder shows. */
    fun hideResults() {
        viewBinding.textResults.setGone()
        viewBinding.listLoads.setGone()
        viewBinding.layoutPlaceholder.root.setVisible()
    }

    /** The found loads replace the list's; the diff against the shown ones is worked out off the main thread. */
    suspend fun showLoads(loads: List<LoadUiModel>, adapter: LoadListAdapter) {
        val shown = ArrayList<Any?>(adapter.items)
        val found = ArrayList<Any?>(loads)
        val diff = withContext(Dispatchers.Default) { DiffUtil.calculateDiff(ListDiffCallback(shown, found, 3)) }
        withContext(Dispatchers.Main) { LoadResultsUpdater(this@FindLoadResultsActivity, found, diff).update() }
    }

    companion object
}
