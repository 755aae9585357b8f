/*
 * Shows a bottom sheet that offers to share text by email or SMS, driven by a ShareTextOptions
 * parcel stored in the fragment arguments. newInstance puts the options into the arguments, and
 * onCreateView inflates the binding. onViewCreated then sets the title from the options and wires
 * both buttons. Each button re-reads the options, passes the relevant fields to ShareEmailMessage
 * or ShareTextMessage, and dismisses the sheet.
 */
package com.brarilia.brarilia.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.FragmentShareTextBinding
import com.brarilia.brarilia.share.action.ShareEmailMessage
import com.brarilia.brarilia.share.action.ShareTextMessage
import com.brarilia.brarilia.share.model.ShareTextOptions

class ShareTextDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val OPTIONS = "options"

        const val TAG = "ShareTextDialog"

        /**
         * Options travel in the arguments bundle, which the framework restores when it recreates
         * the fragment, so later reads still find them.
         */
        fun newInstance(options: ShareTextOptions): ShareTextDialogFragment {
            val fragment = ShareTextDialogFragment()

            val bundle = Bundle()
            bundle.putParcelable(OPTIONS, options)
            fragment.arguments = bundle

            return fragment
        }
    }

    /** View binding for this ShareTextDialogFragment */
    private var viewBinding: FragmentShareTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root to its container
        // itself.
        viewBinding = FragmentShareTextBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no options, the title keeps its layout text, but the buttons are still wired below.
        getOptionsFromParams()?.let { options ->
            // Set title of dialog
            viewBinding?.textTitle?.text = options.title ?: getString(R.string.title_share)
        }

        // Set listeners to actions to perform
        setupActions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here means later binding calls through ?. do nothing.
        viewBinding = null
    }

    /**
     * Retrieves [ShareTextOptions] from fragment arguments or null if none were provided
     */
    private fun getOptionsFromParams(): ShareTextOptions? {
        // Returns null when there are no arguments or no parcel under the OPTIONS key.
        return arguments?.getParcelable(OPTIONS)
    }

    /**
     * Adds listeners to actions allowed to be performed
     */
    private fun setupActions() {
        viewBinding?.run {
            buttonEmail.setDebouncedVibratedClickListener {
                performEmailAction()
                // The sheet closes whether or not the email helper ran, since performEmailAction
                // can return early.
                dismiss()
            }
            buttonText.setDebouncedVibratedClickListener {
                performSmsAction()
                dismiss()
            }
        }
    }

    /**
     * Performs send email action
     */
    private fun performEmailAction() {
        val context = context ?: return
        val options = getOptionsFromParams() ?: return

        val message = options.emailMessage
        val subject = options.emailSubject
        val target = options.emailTarget

        // All three fields must be non-blank; a subject of "  " skips sending entirely.
        if (!message.isNullOrBlank() && !subject.isNullOrBlank() && !target.isNullOrBlank()) {
            ShareEmailMessage.perform(
                context = context,
                message = message,
                email = target,
                subject = subject
            )
        }
    }

    /**
     * Performs send sms action
     */
    private fun performSmsAction() {
        val context = context ?: return
        val options = getOptionsFromParams() ?: return

        val textMessage = options.textMessage
        val phone = options.smsTarget

        // Both the body and the phone number must be non-blank, or nothing is sent.
        if (!textMessage.isNullOrBlank() && !phone.isNullOrBlank()) {
            ShareTextMessage.perform(
                context = context,
                message = textMessage,
                phone = phone
            )
        }
    }
}
