/*
 * Asks the driver to phone a broker to book a load, naming the broker and number from string
 * arguments. Call now tracks a tap and places the call through MakeCallExt, which is given dismiss
 * as a callback. Not now tracks its own event and dismisses at once.
 */
package com.brarilia.brarilia.loadboard.dialog

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapCallNowOnCallToBook
import com.brarilia.brarilia.analytics.TapNotNowOnEmailOrCall
import com.brarilia.brarilia.settings.delegate.MakeCallExt

class BrokerCallDialog : ActionDialogFragment() {

    companion object {
        /**
         * Both values are read as plain strings from the fragment arguments.
         */
        const val KEY_BROKER_PHONE = "broker_phone"
        const val KEY_BROKER_NAME = "broker_name"
    }

    override fun onPrimaryAction() {
        analyticsLogger.track(TapCallNowOnCallToBook.tapCallNowOnCallToBook)
        // Without a phone argument, the tap is tracked but no call is placed and the dialog stays
        // open.
        arguments?.getString(KEY_BROKER_PHONE)?.let { phoneNumber ->
            MakeCallExt.perform(requireContext(), phoneNumber) { dismiss() }
        }
    }

    override fun onSecondaryAction() {
        analyticsLogger.track(TapNotNowOnEmailOrCall.INSTANCE)
        dismiss()
    }

    override fun populateViews() {
        viewBinding.apply {
            imageIcon.setImageResource(R.drawable.ic_dialog_call)
            textTitle.text = getString(R.string.title_call_required_to_book)
            // A missing name or phone is passed as null, and %s-style formatting prints it as the
            // text "null".
            textDescription.text = getString(
                R.string.description_call_required_to_book,
                arguments?.getString(KEY_BROKER_NAME),
                arguments?.getString(KEY_BROKER_PHONE),
            )
            buttonAction.text = getString(R.string.action_call_now)
        }
    }
}
