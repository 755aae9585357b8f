/*
 * Opens the dialer prefilled with a number or tel URI; any launch exception is caught and the
 * optional failure callback runs instead.
 */
package com.brarilia.brarilia.settings.delegate

import android.content.Context
import android.content.Intent
import android.net.Uri

object MakeCallExt {
    fun perform(context: Context, phone: String, failureAction: (() -> Unit)? = null) {
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        } catch (e: Exception) {
            // With no callback, a failed launch passes silently.
            failureAction?.invoke()
        }
    }

    fun perform(context: Context, uri: Uri, failureAction: (() -> Unit)? = null) {
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, uri))
        } catch (e: Exception) {
            failureAction?.invoke()
        }
    }
}
