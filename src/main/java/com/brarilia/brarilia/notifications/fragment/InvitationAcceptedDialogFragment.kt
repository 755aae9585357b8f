/*
 * Shows a non-cancelable dialog with a title and message passed in through its arguments, and can
 * share a message with the invited person. On creation it asks the injected view model to mark
 * items as seen, fills the text and buttons, and starts observing the earnings amount. Pressing
 * submit asks the view model to load that amount and then dismisses the dialog. Each emitted
 * amount is put into a share text, sent by SMS if the invitation has a phone number, otherwise by
 * email. The host learns of teardown through the Actions callback.
 */
package com.brarilia.brarilia.notifications.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.invite.model.InvitationUIModel
import com.brarilia.brarilia.notifications.viewmodel.InvitationAcceptedViewModel
import com.brarilia.brarilia.share.action.ShareEmailMessage
import com.brarilia.brarilia.share.action.ShareTextMessage
import org.koin.android.ext.android.inject

class InvitationAcceptedDialogFragment: DialogFragment() {

    interface Actions {

        fun onInvitationAcceptedClosed()

    }

    companion object {

        const val TAG = "InvitationAcceptedDialogFragment"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val INVITATION = "invitation"

        /**
         * The invitation is optional, and a null value is stored as is; without an invitation,
         * nothing is ever shared.
         */
        fun newInstance(
            title: String,
            message: String,
            invitation: InvitationUIModel? = null
        ) = InvitationAcceptedDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putParcelable(INVITATION, invitation)
            }
        }
    }

    private val viewModel by inject<InvitationAcceptedViewModel>()

    /**
     * Set by the host after creation; null means teardown goes unreported.
     */
    var actions: Actions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close the dialog, so only the two buttons dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_invitation_accepted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the default window background so the layout's own shape shows through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewModel.markAllAsSeen()
        setContent()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs on every view teardown, not only after a button press, so the host may be notified
        // more than once if the view is recreated.
        actions?.onInvitationAcceptedClosed()
    }

    private fun setContent() {
        val textTitle = requireView().requireViewById<AppCompatTextView>(R.id.textTitle)
        textTitle.text = getTitleFromParams()

        val textDescription = requireView().requireViewById<AppCompatTextView>(R.id.textDescription)
        textDescription.text = getMessageFromParams()

        val buttonSubmit = requireView().requireViewById<MaterialButton>(R.id.buttonSubmit)
        // The amount is requested before dismissing; sharing happens only if the observer still
        // receives the emitted value.
        buttonSubmit.setDebouncedVibratedClickListener {
            viewModel.loadEarnsAmount()
            dismiss()
        }

        val buttonCancel = requireView().requireViewById<MaterialButton>(R.id.buttonCancel)
        buttonCancel.setDebouncedVibratedClickListener { dismiss() }
    }

    private fun setupObservers() {
        // Bound to the view lifecycle, so emissions stop being handled once the view is destroyed.
        viewModel.earnsAmount.observe(viewLifecycleOwner, Observer { earns ->
            shareMessage(earns)
        })
    }

    private fun shareMessage(earns: String) {
        // Does nothing if the fragment is detached or no invitation was passed.
        context?.let { context ->
            getInvitationFromParams()?.let { invitation ->
                val name = invitation.name
                val shareText = getString(
                    R.string.title_invitation_accepted_sms,
                    name,
                    earns,
                    getMapDeepLink()
                )
                // Phone wins over email when both are present; if both are blank, nothing is sent.
                if (!invitation.phone.isNullOrBlank()) {
                    if (ShareTextMessage.canPerformAction(context)) {
                        ShareTextMessage.perform(context, shareText, invitation.phone)
                    } else {
                        showToast(getString(R.string.title_install_sms_application))
                    }
                } else if (!invitation.email.isNullOrBlank()) {
                    if (ShareEmailMessage.canPerformAction(context)) {
                        ShareEmailMessage.perform(context, shareText, invitation.email)
                    } else {
                        showToast(getString(R.string.title_install_email_application))
                    }
                }
            }
        }
    }

    /**
     * Builds an https link to the find_fuel path on the host from the deep link resource.
     */
    private fun getMapDeepLink() = "https://${getString(R.string.deep_link_host)}/find_fuel"

    /**
     * Missing arguments give an empty title rather than null.
     */
    private fun getTitleFromParams() = arguments?.getString(TITLE) ?: ""

    private fun getMessageFromParams() = arguments?.getString(MESSAGE) ?: ""

    private fun getInvitationFromParams() = arguments?.getParcelable<InvitationUIModel>(INVITATION)

}
