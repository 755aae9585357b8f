package com.brarilia.brarilia.weighstations.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.WeighStationUpdatesHistoryBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.weighstations.adapter.WeighStationUpdatesAdapter
import com.brarilia.brarilia.weighstations.viewmodel.UiState
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeighStationUpdatesHistoryActivity : BaseActivity() {
    companion object
    private lateinit var viewBinding: WeighStationUpdatesHistoryBinding

    private val lazyFallbackViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[WeighStationUpdatesViewModel::class.java]
    }
    private val viewModel: WeighStationUpdatesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[WeighStationUpdatesViewModel::class.java]
    }
    private var hasLoadedUpdates = false

    private val historyAdapter: WeighStationUpdatesAdapter by lazy {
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
            addDividers()
            adapter = historyAdapter
        }

        viewModel.uiState.observe(this, ::onUiState)

        viewBinding.buttonRetry.setThrottledClick {
            loadHistory()
        }

        loadHistory()
    }


    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return onNavigateUp()
    }

    private fun onUiState(uiModel: UiState) {
        setLoadingVisible(uiModel.isLoading)
        historyAdapter.set(uiModel.listItems)
        viewBinding.apply {
            listUpdates.setVisibilityFlag(uiModel.showListWeighStationUpdates)
            buttonRetry.setVisibilityFlag(uiModel.showReloadButton)
            textEmptyUpdates.setVisibilityFlag(uiModel.showEmptyText)
        }
    }

    private fun setLoadingVisible(isLoadingVisible: Boolean) {
        viewBinding.loadingIndicator.root.setVisibilityFlag(isLoadingVisible)
    }

    private fun loadHistory() {
        val weighStationId = intent?.getStringExtra("weigh-station-id")
        if (weighStationId != null) {
            viewModel.launchJob("fetchHistory", viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadUpdates(weighStationId)
            })
        }
    }

}
