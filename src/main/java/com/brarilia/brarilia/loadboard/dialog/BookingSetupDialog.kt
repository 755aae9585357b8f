/*
 * Shows a confirmation modal telling the driver that setup is required before going on, with a
 * clipboard icon and Cancel/Continue buttons. ConfirmationModalDialogFragment asks for each text
 * and the icon through these overrides. An analytics event is tracked when the view is created, on
 * Cancel and on Continue. Both Cancel and Continue end by dismissing the dialog.
 */
package com.brarilia.brarilia.loadboard.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TapCancelSetupRequiredToBook
import com.brarilia.brarilia.analytics.TapContinueToBrokerWebsiteEvent
import com.brarilia.brarilia.analytics.ViewSetupRequiredToBook
import com.brarilia.brarilia.base.dialog.ConfirmationModalDialogFragment
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import org.koin.android.ext.android.inject

/**
 * Expects a BookingIntentEntity argument under MODEL_KEY. Its nature picks the quote or booking
 * wording, and its brokerOnboardingLink is opened from onConfirm (Continue).
 */
class BookingSetupDialog : ConfirmationModalDialogFragment() {

    companion object {
        /**
         * Argument key that each override reads afresh from arguments, not from a cached copy.
         */
        const val MODEL_KEY = "model"
    }

    private val analyticsLogger: AnalyticsManager by inject()

    override fun onConfirm() {
        analyticsLogger.track(TapContinueToBrokerWebsiteEvent.tapContinueToBrokerWebsite)
        // If the arguments, the entity or its link is null, no browser opens, but the dialog still
        // dismisses below.
        arguments?.getParcelable<BookingIntentEntity>(MODEL_KEY)
            ?.brokerOnboardingLink
            ?.let { brokerWebsite ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(brokerWebsite)))
            }
        dismiss()
    }

    override fun cancelText(): String {
        return getString(R.string.action_cancel)
    }

    override fun confirmText(): String {
        return getString(R.string.action_continue)
    }

    override fun descriptionText(): String {
        // A missing argument gives a null nature, which falls to the booking wording, just like
        // Nature.BOOKING; only Nature.QUOTE changes the text.
        return when (arguments?.getParcelable<BookingIntentEntity>(MODEL_KEY)?.nature) {
            Nature.QUOTE -> getString(R.string.description_setup_required_to_quote)
            Nature.BOOKING -> getString(R.string.description_setup_required_to_book)
            else -> getString(R.string.description_setup_required_to_book)
        }
    }

    override fun iconResId(): Int {
        return R.drawable.ic_dialog_clipboard
    }

    override fun titleText(): String {
        // Chooses the title by the same rule as descriptionText, so the title and description
        // always agree.
        return when (arguments?.getParcelable<BookingIntentEntity>(MODEL_KEY)?.nature) {
            Nature.QUOTE -> getString(R.string.title_setup_required_to_quote)
            Nature.BOOKING -> getString(R.string.title_setup_required_to_book)
            else -> getString(R.string.title_setup_required_to_book)
        }
    }

    override fun onCancel() {
        analyticsLogger.track(TapCancelSetupRequiredToBook.INSTANCE)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on every view creation, so a recreated dialog logs the view event again.
        analyticsLogger.track(ViewSetupRequiredToBook.viewSetupRequiredToBook)
    }
}
