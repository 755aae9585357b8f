/*
 * Builds and launches SMS intents. A message with an attachment goes out as an image share, and
 * plain text goes out as an sms: view URI. A chooser opens only when some activity can handle the
 * intent; otherwise a short toast appears.
 */
package com.brarilia.brarilia.share.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.brarilia.brarilia.R

object SmsShareHelper {

    @JvmStatic
    fun isSmsAvailable(context: Context): Boolean {
        // Resolves a bare sms: view intent. A null result from resolveActivity means no installed
        // app handles SMS.
        return Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
                .resolveActivity(context.packageManager) != null
    }

    @JvmStatic
    fun shareMessage(
        message: String,
        uri: Uri?,
        smsTarget: String?,
        context: Context
    ) {
        val intent = Intent()
        if (uri != null) {
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            if (smsTarget != null) {
                intent.putExtra("address", smsTarget);
            }
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            intent.action = Intent.ACTION_VIEW
            intent.data = if (smsTarget != null) {
                // Example: target 555 and message "hi there" give sms:555?body=hi%20there.
                // Encoding keeps spaces, ? and & in the message from breaking the query.
                Uri.parse("sms:" + smsTarget + "?body=" + Uri.encode(message))
            } else {
                Uri.parse("sms:" + "?body=" + Uri.encode(message))
            }
        }
        // Checking resolution first avoids an ActivityNotFoundException from startActivity when no
        // handler exists.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_send_sms_using)))
        } else {
            Toast.makeText(context,
                    context.getString(R.string.title_action_cannot_be_performed),
                    Toast.LENGTH_SHORT).show()
        }
    }
}
