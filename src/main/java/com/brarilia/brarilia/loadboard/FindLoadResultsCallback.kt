/*
 * Builds one of three things for the load-results screen, picked by index. Index 0 gives a
 * LoadListAdapter whose item clicks go to FindLoadResultsHandler with index 0. Index 1 records a
 * tap on the help banner and opens the call dialog, and any other index opens the filters screen
 * with the view model's current search model.
 */
package com.brarilia.brarilia.loadboard

import android.content.Intent
import com.brarilia.brarilia.analytics.LoadResultsEvent
import com.brarilia.brarilia.analytics.TapAiBanner
import com.brarilia.brarilia.loadboard.adapter.LoadListAdapter
import com.brarilia.brarilia.loadboard.dialog.CallDialog

class FindLoadResultsCallback(private val activity: FindLoadResultsActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return LoadListAdapter().apply {
                    onItemClick = FindLoadResultsHandler(activity, 0)
                }
            }
            1 -> {
                return activity.run {
                    analytics.track(TapAiBanner(LoadResultsEvent.loadResults))

                    CallDialog.newInstance(LoadResultsEvent.loadResults)
                         .show(supportFragmentManager, "CallAiDialog")
                }
            }
            else -> {
                return activity.run {
                    // The filters screen is started through filtersLauncher, so the chosen filters
                    // come back as an activity result rather than as this method's return value.
                    filtersLauncher.launch(
                        Intent(this, LoadBoardFiltersActivity::class.java)
                            .putExtra("search-model", viewModel.searchModel)
                    )
                }
            }
        }
    }
}
