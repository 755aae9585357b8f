package com.brarilia.brarilia.share.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.brarilia.brarilia.R

object ShareEmailMessage {
    /**
     * Checks if email action can be performed
     */
    fun canPerformAction(context: Context): Boolean {
        // A bare "mailto:" with ACTION_SENDTO matches only email apps, so this reports whether any
        // mail client is installed.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

        return emailIntent.resolveActivity(context.packageManager) != null
    }

    /**
     * Prompts user to send a message to an email
     *
     * @param message Message contents
     * @param email (Optional) Recipient email
     * @param subject (Optional) Subject title of message
     */
    fun perform(
        context: Context,
        message: String,
        email: String? = null,
        subject: String? = null
    ) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

        if (!email.isNullOrBlank()) {
            // EXTRA_EMAIL expects a String array, not a single String; a blank address is left out
            // entirely.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)

        // Start if we can resolve an activity, otherwise alert that action cannot
        // be performed successfully
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            val emailChooser = Intent.createChooser(
                emailIntent, context.getString(R.string.title_send_email_using)
            )

            context.startActivity(emailChooser)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.title_action_cannot_be_performed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
