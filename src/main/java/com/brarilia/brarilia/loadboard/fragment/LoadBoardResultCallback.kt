/*
 * Handles activity results for LoadBoardFragment, with kind choosing how the returned Intent is
 * read. Kinds 0 and 1 take a LocationSearchResult from "location-selection-result", store it as
 * the view model's myLocation or searchLocation and show its title in the pick-up or drop-off
 * field. Any other kind reads a BookingIntentEntity from "find-loads-results-result", reloads
 * bookings or quotes and switches tab. In every kind, a result code other than RESULT_OK or a
 * missing Intent leaves everything unchanged.
 */
package com.brarilia.brarilia.loadboard.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.loadboard.viewmodel.loadBookedIntentsCoroutine
import com.brarilia.brarilia.loadboard.viewmodel.loadQuotedIntentsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadBoardResultCallback(
    private val fragment: LoadBoardFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra yields null, and then neither the view model nor the field
                    // is touched.
                    val searchResult = data.extras?.getParcelable<LocationSearchResult>("location-selection-result")
                    searchResult?.also { location ->
                        fragment.viewModel.myLocation = location
                        fragment.binding.includeFindLoad.editPickUp.setText(location.getTitle(fragment.requireContext()))
                    }
                }
            }
            1 -> {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    data.extras?.getParcelable<LocationSearchResult>("location-selection-result")?.also { location ->
                        fragment.viewModel.searchLocation = location
                        fragment.binding.includeFindLoad.editDropOff.setText(location.getTitle(fragment.requireContext()))
                    }
                }
            }
            else -> {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    // The entity's nature picks which list is reloaded and which tab is shown.
                    data.extras?.getParcelable<BookingIntentEntity>("find-loads-results-result")?.also { booking ->
                        when (booking.nature) {
                            Nature.BOOKING -> {
                                // The load runs on Dispatchers.IO inside viewModelScope, so it is
                                // cancelled when the view model is cleared; the job is registered
                                // under the name "getBookings".
                                fragment.viewModel.apply {
                                    registerJob(
                                        "getBookings",
                                        viewModelScope.launch(Dispatchers.IO) { loadBookedIntentsCoroutine() }
                                    )
                                }
                                // The tab switches at once, without waiting for the reload to
                                // finish; bookings use tab 1.
                                fragment.selectTab(1)
                            }

                            Nature.QUOTE -> {
                                // Mirrors the booking branch: the job is registered as "getQuotes"
                                // and tab 2 is selected.
                                fragment.viewModel.apply {
                                    registerJob(
                                        "getQuotes",
                                        viewModelScope.launch(Dispatchers.IO) { loadQuotedIntentsCoroutine() }
                                    )
                                }
                                fragment.selectTab(2)
                            }
                        }
                    }
                }
            }
        }
    }
}
