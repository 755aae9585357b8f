/*
 * Handles the results of screens started from the load-results activity, with the index choosing
 * the reading. Index 0 re-checks the session after a successful return, and index 1 applies
 * returned search filters. Any other index passes a booked load on to this activity's caller. A
 * result that is not RESULT_OK, or that lacks data or the expected extra, is ignored.
 */
package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.loadboard.model.LoadSearchModel
import com.brarilia.brarilia.loadboard.viewmodel.checkSessionCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindLoadResultsResultCallback(private val activity: FindLoadResultsActivity, private val index: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                activity.run {
                    if (result.resultCode == Activity.RESULT_OK) {
                        val model = viewModel
                        // The check runs in viewModelScope on Dispatchers.IO, so it stays off the
                        // main thread and is tied to the view model's life rather than the
                        // activity's.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.checkSessionCoroutine()
                        }
                    }
                }
            }
            1 -> {
                activity.run {
                    val data = result.data

                    if (result.resultCode == Activity.RESULT_OK && data != null) {
                        data.extras?.getParcelable<LoadSearchModel>("load-filters-result")
                            ?.let(viewModel::updateSearchParams)
                    }
                }
            }
            else -> {
                activity.run {
                    val data = result.data

                    if (result.resultCode == Activity.RESULT_OK && data != null) {
                        data.extras?.getParcelable<BookingIntentEntity>("load-details-result")
                            ?.let {
                                // The booking from the details screen is forwarded unchanged under
                                // a new key. The activity closes only when a booking came back.
                                setResult(Activity.RESULT_OK, Intent().putExtra("find-loads-results-result", it))
                                finish()
                            }
                    }
                }
            }
        }
    }
}
