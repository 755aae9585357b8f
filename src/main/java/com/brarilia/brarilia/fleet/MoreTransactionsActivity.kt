package com.brarilia.brarilia.fleet

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityMoreTransactionsBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.fleet.adapter.FleetListAdapter2
import com.brarilia.brarilia.fleet.viewmodel.FleetListViewModel
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.widget.recyclerview.LoadMoreScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every transaction of a fleet ("fleetId"), or of one of its drivers ("driverId", 0 = all), page by
 * page as the list is scrolled to its end; a tapped row opens its details.
 */
class MoreTransactionsActivity : BaseActivity() {

    lateinit var binding: ActivityMoreTransactionsBinding

    @JvmField
    val viewModelLazy: Lazy<FleetListViewModel> = viewModel()

    /** Built by MoreTransactionsProvider 0: asks its type-1 provider for the next page. */
    val loadMoreListener: Lazy<LoadMoreScrollListener> = lazy(LazyThreadSafetyMode.NONE) {
        MoreTransactionsProvider(this, 0).invoke() as LoadMoreScrollListener
    }

    val adapter = FleetListAdapter2().apply { items = ArrayList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreTransactionsBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        addBackPressedAction { finish() }

        adapter.callback = MoreTransactionsObserver(0, this)
        with(binding.listTransactions) {
            layoutManager = LinearLayoutManager(this@MoreTransactionsActivity)
            adapter = this@MoreTransactionsActivity.adapter
            addOnScrollListener(loadMoreListener.value)
        }

        val viewModel = viewModelLazy.value
        viewModel.listState.observe(this, Observer(MoreTransactionsObserver(1, this)))
        if (savedInstanceState == null) {
            viewModel.fleetId = intent.getIntExtra("fleetId", 0)
            viewModel.driverId = intent.getIntExtra("driverId", 0)
            // The first page; the provider's flag stays up until the launch returns, as for the
            // pages after it.
            viewModel.registerJob(
                "load-transactions",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadTransactions() }
            )
            viewModel.autoRefresh = false
        }
    }

    /** Appends a loaded page under the rows already shown. */
    fun addTransactions(state: AvailableTransactions) {
        val start = adapter.items.size
        val transactions = state.transactions.filterNotNull()
        adapter.items.addAll(transactions)
        adapter.notifyItemRangeInserted(start, transactions.size)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object : FleetConstants()
}
