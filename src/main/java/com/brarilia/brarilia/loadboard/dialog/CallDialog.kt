/*
 * Offers a call to the assistant number held in string resources. Its single Call now action
 * tracks a tap tagged with the screen that opened it, places the call through MakeCallExt and
 * dismisses from the callback. Cancel closes it without tracking.
 */
package com.brarilia.brarilia.loadboard.dialog

import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.TapAiCallNow
import com.brarilia.brarilia.settings.delegate.MakeCallExt

class CallDialog : ActionDialogFragment() {

    companion object {
        const val SOURCE_KEY = "source"

        /**
         * Stores source.name under SOURCE_KEY, which onPrimaryAction later reads to tag its
         * analytics event.
         */
        fun newInstance(source: AnalyticsErrorEvent): CallDialog {
            val fragment = CallDialog()
            fragment.arguments = Bundle().apply {
                putString(SOURCE_KEY, source.name)
            }
            return fragment
        }
    }

    override fun onPrimaryAction() {
        // A dialog built without newInstance has no source, so no event is tracked, but the call
        // still goes ahead.
        arguments?.getString(SOURCE_KEY)?.let {
            analyticsLogger.track(TapAiCallNow(it))
        }
        // Runs whether or not the event was tracked; dismissal is left to the MakeCallExt
        // callback.
        MakeCallExt.perform(requireContext(), getString(R.string.brarilia_assistant_number)) { dismiss() }
    }

    override fun onSecondaryAction() {
        dismiss()
    }

    override fun populateViews() {
        viewBinding.apply {
            imageIcon.setImageResource(R.drawable.ic_dialog_call)
            textTitle.text = getString(R.string.title_brarilia_assistant)
            textDescription.text = getString(R.string.description_brarilia_assistant)
            buttonAction.text = getString(R.string.action_call_now)
            buttonNotNow.text = getString(R.string.action_cancel)
        }
    }
}
