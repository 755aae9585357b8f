package com.brarilia.brarilia.share

import com.brarilia.brarilia.share.action.ShareEmailMessage
import com.brarilia.brarilia.share.action.ShareTextMessage
import com.brarilia.brarilia.share.model.ShareTextOptions

/**
 * The bottom dialog's button handler, chosen by [requestCode]: [ShareTextBottomDialog.REQUEST_SHARE_EMAIL]
 * sends the options' email, any other code their text message. As in [ShareTextDialogFragment], a
 * share goes out only when all its fields are set, and the tap always dismisses the dialog.
 */
class ShareTextClickListener(
    private val dialog: ShareTextBottomDialog,
    private val requestCode: Int
) : () -> Unit {

    override fun invoke() {
        val context = dialog.context
        val options = dialog.arguments?.getParcelable<ShareTextOptions>("options")
        if (context != null && options != null) {
            if (requestCode == ShareTextBottomDialog.REQUEST_SHARE_EMAIL) {
                val message = options.emailMessage
                val subject = options.emailSubject
                val target = options.emailTarget
                if (!message.isNullOrBlank() && !subject.isNullOrBlank() && !target.isNullOrBlank()) {
                    ShareEmailMessage.perform(context, message, target, subject)
                }
            } else {
                val message = options.textMessage
                val phone = options.smsTarget
                if (!message.isNullOrBlank() && !phone.isNullOrBlank()) {
                    ShareTextMessage.perform(context, message, phone)
                }
            }
        }
        dialog.dismiss()
    }
}
