package com.pelleza.link.result

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.pelleza.link.Plaid

/**
 * Reads the bank-link screen's result where the caller's onActivityResult hands it on: a success
 * (RESULT_OK with a [LinkSuccess]) or an exit, with its error if the screen gave one.
 */
class LinkResultHandler(
    private val onSuccess: (LinkSuccess) -> Unit,
    private val onExit: (LinkExit) -> Unit,
) {
    /** False when the result is some other screen's (another request code). */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != Plaid.LINK_REQUEST_CODE) return false
        val result = data?.let { IntentCompat.getParcelableExtra(it, EXTRA_LINK_RESULT, Parcelable::class.java) }
        if (resultCode == Activity.RESULT_OK && result is LinkSuccess) {
            onSuccess(result)
        } else {
            onExit(result as? LinkExit ?: LinkExit())
        }
        return true
    }

    companion object {
        const val EXTRA_LINK_RESULT = "link_result"
    }
}
