/*
 * Asks the driver to email a broker to book a load. populateViews shows the broker's name and
 * address, starts loading the account session and keeps the user from a started session. Email now
 * first checks that an email action can be performed, and if not it calls c.Q with the
 * install-email string. Otherwise it builds a message from the load and the user and hands it to
 * ShareEmailMessage. The dialog closes only once both the load and the user are present.
 */
package com.brarilia.brarilia.loadboard.dialog

import androidx.media3.common.audio.c
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.analytics.TapEmailNowOnEmailToBook
import com.brarilia.brarilia.analytics.TapNotNowOnEmailOrCall
import com.brarilia.brarilia.loadboard.adapter.holder.ShortDateFormatter
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.share.action.ShareEmailMessage
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EmailDialog : ActionDialogFragment() {

    companion object {
        const val KEY_LOAD = "load-model"
    }

    private val accountViewModel: AccountViewModel by activityViewModel()
    /**
     * Stays null until the session observer sees SessionStarted, so a tap made before then sends
     * nothing.
     */
    var user: UserUIModel? = null

    override fun onPrimaryAction() {
        analyticsLogger.track(TapEmailNowOnEmailToBook.INSTANCE)
        val context = requireContext()
        if (ShareEmailMessage.canPerformAction(context)) {
            val load = arguments?.getParcelable<LoadUiModel>(KEY_LOAD)?.entity
            if (load != null) {
                val brokerName = load.broker.name
                val loadId = load.loadReferenceId
                // The load must have at least one stop, since first() and last() throw on an empty
                // list. A single stop makes origin and destination the same city.
                val destination = load.stops.last().city
                val origin = load.stops.first().city
                // The date shown is that of the first stop, the same stop used for the origin.
                val time = ShortDateFormatter.formatShortDate(load.stops.first().date)
                // With no user yet, the tap is tracked but the dialog stays open, so the driver
                // can tap again once the session arrives.
                if (user != null) {
                    // The body takes its arguments in the order broker, origin, destination, date,
                    // carrier name, DOT number, full name and phone. The message goes to the
                    // broker's email with a subject built from the load reference and the
                    // destination.
                    ShareEmailMessage.perform(
                        requireContext(),
                        getString(
                            R.string.email_message_book_load,
                            brokerName,
                            origin,
                            destination,
                            time,
                            user!!.carrierName,
                            user!!.usDotNumber,
                            user!!.fullName,
                            u.t(user!!.phone)
                        ),
                        load.broker.email,
                        getString(R.string.email_subject_book_load, loadId, destination)
                    )
                    // Reached only after the message was handed off, so both missing-data paths
                    // leave the dialog showing.
                    dismiss()
                }
            }
        } else {
            c.Q(this, R.string.title_install_email_application)
        }
    }

    override fun onSecondaryAction() {
        analyticsLogger.track(TapNotNowOnEmailOrCall.INSTANCE)
        dismiss()
    }

    override fun populateViews() {
        viewBinding.apply {
            imageIcon.setImageResource(R.drawable.ic_dialog_email)
            textTitle.text = getString(R.string.title_email_required_to_book)
            // If the load, its entity or its broker is missing, the description keeps whatever
            // text the layout gives it.
            arguments?.getParcelable<LoadUiModel>(KEY_LOAD)?.let { model ->
                model.entity?.broker?.let { broker ->
                    textDescription.text = getString(
                        R.string.description_email_required_to_book,
                        broker.name,
                        broker.email
                    )
                }
            }
            buttonAction.text = getString(R.string.action_email_now)

            // The session result comes back through sessionState, which the observer below reads
            // and copies into user.
            accountViewModel.loadSession()
            // Only a started session carries the driver's details.
            accountViewModel.sessionState.observe(this@EmailDialog) {
                (it as? AccountSessionState.SessionStarted)?.let { session -> user = session.user }
            }
        }
    }
}
