package com.brarilia.brarilia.share.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.brarilia.brarilia.R

/**
 * The e-mail counterpart of [SmsShareHelper]: checks for a mail client and hands a message, with an
 * optional address, subject and image, to it.
 */
object EmailShareAction {

    /** True when an installed app handles "mailto:". */
    @JvmStatic
    fun isAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).resolveActivity(context.packageManager) != null

    /** Sends [message] to [emailAddress], without subject or attachment. */
    @JvmStatic
    fun shareEmail(context: Context, message: String, emailAddress: String?) =
        shareMessage(context, message, emailAddress, null, null)

    /**
     * Sends [message] by e-mail. With an [image] the share carries it as a stream (ACTION_SEND);
     * without one it goes to "mailto:" apps only. A blank address is left out.
     */
    @JvmStatic
    fun shareMessage(context: Context, message: String?, emailAddress: String?, subject: String?, image: Uri?) {
        val intent = if (image != null) {
            Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        }
        if (!emailAddress.isNullOrBlank()) {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_send_email_using)))
        } else {
            Toast.makeText(context, context.getString(R.string.title_action_cannot_be_performed), Toast.LENGTH_SHORT).show()
        }
    }
}
