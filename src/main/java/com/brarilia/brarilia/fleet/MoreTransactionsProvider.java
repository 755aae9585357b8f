/*
 * Provides paging for MoreTransactionsActivity according to a type. Type 0 returns a
 * LoadMoreScrollListener whose callback is a type-1 provider for the same activity. Type 1 runs
 * when that callback is invoked and starts loading the next page of transactions on the activity's
 * FleetListViewModel.
 */
package com.brarilia.brarilia.fleet;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.fleet.viewmodel.FleetListViewModel;
import com.brarilia.brarilia.widget.recyclerview.LoadMoreScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MoreTransactionsProvider implements Function0 {
    public final MoreTransactionsActivity activity;
    public final int type;

    public MoreTransactionsProvider(MoreTransactionsActivity moreTransactionsActivity, int type) {
        this.type = type;
        this.activity = moreTransactionsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        MoreTransactionsActivity moreTransactionsActivity = this.activity;
        switch (type) {
            case 0:
                FleetConstants fleetConstants = MoreTransactionsActivity.Companion;
                return new LoadMoreScrollListener(new MoreTransactionsProvider(moreTransactionsActivity, 1));
            default:
                FleetConstants fleetConstants2 = MoreTransactionsActivity.Companion;
                FleetListViewModel fleetListViewModel = (FleetListViewModel) moreTransactionsActivity.viewModelLazy.getValue();
                // No page is requested while loading is set or autoRefresh is set. autoRefresh is
                // raised only from here until the job has been launched.
                if (!fleetListViewModel.autoRefresh && !fleetListViewModel.loading) {
                    fleetListViewModel.autoRefresh = true;
                    // The counter moves ahead before the job starts, for example from 1 to 2.
                    fleetListViewModel.page++;
                    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(fleetListViewModel);
                    // The job runs on the IO dispatcher within the view model's scope and is
                    // registered under the key load-transactions.
                    fleetListViewModel.registerJob("load-transactions",
                            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    (s, continuation) -> fleetListViewModel.loadTransactions(continuation)));
                    fleetListViewModel.autoRefresh = false;
                }
                // Returns Unit because Function0 must yield a value.
                return Unit.INSTANCE;
        }
    }
}
