/*
 * Shows the update history of a single weigh station as a list, with a loading indicator and a
 * retry button. onCreate inflates the binding, sets up the toolbar and the list with its adapter,
 * and subscribes to the view model's uiState. It then wires the retry button and starts the first
 * load. loadHistory reads the station id from the launching intent and runs the view model's
 * history load on the IO dispatcher. The resulting states come back through the uiState observer.
 */
package com.brarilia.brarilia.weighstations.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.WeighStationUpdatesHistoryBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.weighstations.adapter.WeighStationUpdatesAdapter
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel
import com.brarilia.brarilia.weighstations.viewmodel.loadWeighStationHistory
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeighStationUpdatesHistoryActivity : BaseActivity() {
    companion object {}
    /**
     * Assigned only in onCreate, so setLoadingVisible or any other use of the binding before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: WeighStationUpdatesHistoryBinding

    val lazyFallbackViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WeighStationHistoryViewModelProvider(this, 0).invoke() as AnalyticsManager
    }
    /**
     * Does no locking, so the first access must come from a single thread; here that is the
     * uiState observe call in onCreate on the main thread.
     */
    private val viewModel: WeighStationUpdatesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        WeighStationHistoryViewModelProvider(this, 1).invoke() as WeighStationUpdatesViewModel
    }
    var hasLoadedUpdates = false

    /**
     * Created once, on first use in onCreate; the same adapter instance then stays attached to
     * listUpdates.
     */
    val historyAdapter = lazy {
        WeighStationUpdatesAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDefaultStatusBar()
        WeighStationUpdatesHistoryBinding.inflate(layoutInflater).also {
            viewBinding = it
            setContentViewApplyingSystemBarsInsets(it.root)
            setDefaultStatusBar()
        }

        setSupportActionBar(viewBinding.toolbar)
        enableHomeButton()

        viewBinding.listUpdates.run {
            addDividers(0, 4)
            adapter = historyAdapter.value
        }

        // CallbackDispatcher case 10 shows each state of the history.
        viewModel.uiState.observe(this, Observer { CallbackDispatcher(this, 10)(it) })

        // Retry goes through the same loadHistory path, so it reads the same intent extra and
        // registers its job under the same "fetchHistory" key.
        viewBinding.buttonRetry.setThrottledClick {
            loadHistory()
        }

        // Runs after the uiState observer is registered, so the states this first load produces
        // reach the screen.
        loadHistory()
    }


    override fun onSupportNavigateUp(): Boolean {
        // The result of onNavigateUp is returned only after triggerBackPress has been called.
        triggerBackPress()
        return onNavigateUp()
    }

    /**
     * A single flag drives the indicator's visibility, so showing and hiding it use the same call
     * with true or false.
     */
    fun setLoadingVisible(isLoadingVisible: Boolean) {
        viewBinding.loadingIndicator.root.setVisibilityFlag(isLoadingVisible)
    }

    internal fun loadHistory() {
        val weighStationId = intent?.getStringExtra("weigh-station-id")
        // If the intent or its "weigh-station-id" extra is missing, nothing is launched and no new
        // state is produced; a retry then does nothing either.
        if (weighStationId != null) {
            // The coroutine starts on Dispatchers.IO as soon as launch is called, before the Job
            // is handed to launchJob under the "fetchHistory" key.
            viewModel.launchJob("fetchHistory", viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadWeighStationHistory(weighStationId)
            })
        }
    }

}
