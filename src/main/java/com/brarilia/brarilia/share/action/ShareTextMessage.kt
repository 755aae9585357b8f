package com.brarilia.brarilia.share.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.brarilia.brarilia.R

object ShareTextMessage {
    /**
     * Checks if sms action can be performed
     */
    fun canPerformAction(context: Context): Boolean {
        // Probes for any app that can view an "sms:" URI.
        val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))

        return shareIntent.resolveActivity(context.packageManager) != null
    }

    /**
     * Prompts user to send a message to a phone number
     *
     * @param message Message contents
     * @param phone (Optional) Recipient phone number
     */
    fun perform(context: Context, message: String, phone: String? = null) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_VIEW
        // The recipient rides in the URI, e.g. phone "5551234" gives "sms:5551234"; a blank phone
        // gives bare "sms:".
        shareIntent.data = if (!phone.isNullOrBlank()) Uri.parse("sms:" + phone)
        else Uri.parse("sms:")
        // "sms_body" is the extra SMS apps read to prefill the message text.
        shareIntent.putExtra("sms_body", message)

        // Start if we can resolve an activity, otherwise alert that action cannot
        // be performed successfully
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            val smsChooser = Intent.createChooser(
                shareIntent, context.getString(R.string.title_send_sms_using)
            )

            context.startActivity(smsChooser)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.title_action_cannot_be_performed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
