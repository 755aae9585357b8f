/*
 * Shows a modal after a booking fails, with its title, description, alert icon and both button
 * labels taken from resources. The cancel button tracks an analytics event, launches createBooking
 * on the host activity's view model, then dismisses. The confirm button only tracks a different
 * event and dismisses.
 */
package com.brarilia.brarilia.loadboard.dialog

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TapCancelOnBookingError
import com.brarilia.brarilia.analytics.TapFindLoadsOnBookingErrorEvent
import com.brarilia.brarilia.base.dialog.ConfirmationModalDialogFragment
import com.brarilia.brarilia.loadboard.LoadDetailsActivity
import com.brarilia.brarilia.loadboard.viewmodel.createBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class BookingErrorDialog : ConfirmationModalDialogFragment() {

    private val analytics: AnalyticsManager by inject()

    /**
     * The host sets this before the cancel button is used. onCancel casts it to
     * LoadDetailsActivity, so any other listener type throws ClassCastException. When it is null,
     * no booking is launched.
     */
    var listener: DialogListener? = null

    override fun titleText(): String = getString(R.string.title_something_went_wrong)

    override fun descriptionText(): String =
        getString(R.string.description_couldnt_compelete_booking)

    override fun iconResId(): Int = R.drawable.ic_alert

    override fun cancelText(): String = getString(R.string.action_ill_try_later)

    override fun confirmText(): String = getString(R.string.action_try_again)

    override fun onCancel() {
        analytics.track(TapFindLoadsOnBookingErrorEvent.TAP_FIND_LOADS_ON_BOOKING_ERROR)
        listener?.let {
            val viewModel = (it as LoadDetailsActivity).viewModel
            // Retries the booking in the background, registered under the "bookNow" key
            viewModel.registerJob(
                "bookNow",
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.createBooking() }
            )
        }
        // This runs whether or not a listener was set, so the dialog closes even when no job was
        // started.
        dismiss()
    }

    override fun onConfirm() {
        analytics.track(TapCancelOnBookingError.INSTANCE)
        dismiss()
    }

    companion object
}
