/*
 * Shows a non-cancelable warning about a bank account, with content and buttons that depend on the
 * WarningType read from the arguments. onViewCreated sets the title, description and button
 * actions for each case. In two cases the continue button reports the account's itemId to
 * warningListener before dismissing; every other button only dismisses. In three cases the
 * description carries support-phone text whose action starts the phone support intent.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentExpiredBankAccountWarningBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import kotlinx.parcelize.Parcelize

class BankAccountWarningDialog : DialogFragment() {

    /**
     * Optional; when it is null the continue actions still dismiss but report nothing.
     */
    var warningListener: PaymentHost? = null
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created.
     */
    private var viewBinding: FragmentExpiredBankAccountWarningBinding by
        com.facebook.appevents.codeless.i.i0(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only the buttons call dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        makeDialogBackgroundTransparent()
        viewBinding = FragmentExpiredBankAccountWarningBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Reads the case stored under "warning_type"; if none is stored the result is null,
            // and the null branch leaves the layout's default text and buttons untouched.
            val arguments = arguments?.getParcelable<WarningType>("warning_type")
            when (arguments) {
                is WarningType.ExpiredSession -> {
                    textTitle.text = getString(R.string.title_reconnect_direct_debit)
                    textDescription.text =
                        getString(R.string.title_expired_bank_account_description)
                    buttonCancel.setThrottledClick { onCloseAction() }
                    // Here arguments is smart-cast to ExpiredSession, so the extension uses its
                    // itemId.
                    buttonContinue.setThrottledClick { arguments.onIssuedByPlaidAccount() }
                }

                WarningType.PendingVerification -> {
                    textTitle.text = getString(R.string.title_pending_verification)
                    val infoText = getString(R.string.description_pending_bank_account_verification)
                    val clickableText = getString(R.string.title_support_phone)

                    textDescription.setClickableText(infoText, clickableText) {
                        startIntent(BrariliaConstants.PHONE_SUPPORT_INTENT)
                    }

                    // This case has a single acknowledge button, so cancel is hidden.
                    buttonCancel.visibility = View.GONE
                    buttonContinue.text = getString(R.string.action_okay)
                    buttonContinue.setThrottledClick { onCloseAction() }
                }

                is WarningType.PendingManualVerification -> {
                    textTitle.text = getString(R.string.title_pending_verification)
                    val infoText =
                        getString(R.string.description_pending_bank_account_manual_verification)
                    val clickableText = getString(R.string.title_support_phone)

                    textDescription.setClickableText(infoText, clickableText) {
                        startIntent(BrariliaConstants.PHONE_SUPPORT_INTENT)
                    }

                    buttonContinue.text = getString(R.string.action_continue)
                    buttonCancel.setThrottledClick { onCloseAction() }
                    buttonContinue.setThrottledClick { arguments.onUploadVoidCheckAction() }
                }

                WarningType.FailedVerification -> {
                    textTitle.text = getString(R.string.title_verification_problem)
                    val infoText = getString(R.string.description_failed_bank_account_verification)
                    val clickableText = getString(R.string.title_support_phone)

                    textDescription.setClickableText(infoText, clickableText) {
                        startIntent(BrariliaConstants.PHONE_SUPPORT_INTENT)
                    }

                    buttonCancel.setThrottledClick { onCloseAction() }
                    buttonContinue.text = getString(R.string.title_retry)
                    // Both buttons only dismiss; this case never calls warningListener.
                    buttonContinue.setThrottledClick { onCloseAction() }
                }

                null -> Unit
            }
        }
    }

    /**
     * The listener is notified before dismiss is called; onUploadVoidCheckAction keeps the same
     * order.
     */
    private fun WarningType.ExpiredSession.onIssuedByPlaidAccount() {
        warningListener?.onExpiredBankAccountConfirmed(itemId)
        dismiss()
    }

    private fun onCloseAction() {
        dismiss()
    }

    private fun WarningType.PendingManualVerification.onUploadVoidCheckAction() {
        warningListener?.onUploadVoidCheck(itemId)
        dismiss()
    }

    sealed class WarningType : Parcelable {

        @Parcelize
        class ExpiredSession(val itemId: String) : WarningType()

        @Parcelize
        class PendingManualVerification(val itemId: String) : WarningType()

        @Parcelize
        data object PendingVerification : WarningType()

        @Parcelize
        data object FailedVerification : WarningType()
    }

    companion object {
        /**
         * simpleName returns a nullable String, so this tag is String?.
         */
        val TAG = BankAccountWarningDialog::class.simpleName
    }
}
