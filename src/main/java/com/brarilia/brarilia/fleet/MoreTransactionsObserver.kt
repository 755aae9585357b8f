/*
 * Reacts to events on the more-transactions screen. Kind 0 opens TransactionDetailsActivity for a
 * tapped transaction. Any other kind applies paging states to the adapter. The adapter's loading
 * flag stands for a loader row at position items.size, so each branch notifies an insertion or
 * removal at that index only when items already exist. This keeps RecyclerView's counts in step
 * with the flag. New pages are added through addTransactions in the activity's lifecycleScope.
 */
package com.brarilia.brarilia.fleet

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.fleet.adapter.action.TransactionAction
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsEmpty
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsLoading
import com.brarilia.brarilia.fleet.viewmodel.state.FleetFailedState
import com.brarilia.brarilia.fuelcodes.TransactionDetailsActivity
import kotlinx.coroutines.launch

class MoreTransactionsObserver(private val kind: Int, private val activity: MoreTransactionsActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val transactionAction = state as TransactionAction
                activity.startActivity(TransactionDetailsActivity.createIntent(activity, transactionAction.transaction))
            }
            else -> {
                val transactionsState = state as FleetFailedState
                when (transactionsState) {
                    is FleetTransactionsLoading -> {
                        activity.adapter.apply {
                            loading = true

                            if (items.isNotEmpty()) {
                                // For example, with 20 items the loader is inserted at position
                                // 20. With no items, the flag is set but nothing is inserted.
                                notifyItemInserted(items.size)
                            }
                        }
                    }
                    is FleetTransactionsEmpty -> {
                        activity.adapter.apply {
                            // Whether a loader row exists must be read before the flag is cleared,
                            // because clearing it hides the row from the count.
                            val removeLoader = items.isNotEmpty() && loading
                            loading = false
                            if (removeLoader) {
                                notifyItemRemoved(items.size)
                            }
                        }
                    }
                    is AvailableTransactions -> {
                        // The recent transactions section is hidden once a page arrives.
                        activity.binding.recentTransactions.root.setGone()

                        activity.adapter.apply {
                            val removeLoader = items.isNotEmpty() && loading
                            loading = false
                            if (removeLoader) {
                                notifyItemRemoved(items.size)
                            }
                        }

                        // The load-more listener is re-armed only when more pages exist. Otherwise
                        // its isLoading value is left as it was.
                        if (transactionsState.hasMore) {
                            activity.loadMoreListener.value.isLoading = false
                        }

                        // Runs in lifecycleScope, so adding the page is cancelled if the activity
                        // is destroyed first.
                        activity.lifecycleScope.launch {
                            activity.addTransactions(transactionsState)
                        }
                    }
                }
            }
        }
    }
}
