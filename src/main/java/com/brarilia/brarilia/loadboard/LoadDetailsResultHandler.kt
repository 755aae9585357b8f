/*
 * Receives the results of screens opened from the load-details activity, with the mode choosing
 * which result is expected. In mode 0, a successful carrier-info verification starts a coroutine
 * that runs checkCarrierInfoPrompt on the view model. In any other mode, a booking intent returned
 * by the quote screen is passed back to whoever opened this activity, and the activity then
 * closes. Results that are not RESULT_OK are ignored.
 */
package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.loadboard.viewmodel.checkCarrierInfoPrompt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDetailsResultHandler(
    val activity: LoadDetailsActivity,
    val mode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Mode 0 handles the carrier info result, any other mode the submitted quote result.
        when (mode) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    with(activity.viewModel) {
                        val job = viewModelScope.launch(Dispatchers.IO) {
                            checkCarrierInfoPrompt()
                        }
                        // The job is registered with launchJob under the key
                        // "checkHasPromptedCarrierInfo".
                        launchJob("checkHasPromptedCarrierInfo", job)
                    }
                }
            }

            else -> {
                val data = result.data
                // If the quote screen was cancelled or returned no data, the activity stays open
                // and no result is set.
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    data.extras
                        ?.getParcelable<BookingIntentEntity>("submit-quote-result")
                        ?.also { bookingIntent ->
                            val intent = Intent().apply {
                                // The booking intent is stored under a new key, so the caller
                                // reads "load-details-result", not "submit-quote-result".
                                putExtra("load-details-result", bookingIntent)
                            }

                            // The result is set before finish so that it is delivered along with
                            // the closing activity.
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                }
            }
        }
    }
}
