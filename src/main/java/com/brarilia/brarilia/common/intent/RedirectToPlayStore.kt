package com.brarilia.brarilia.common.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the Play Store app. */
object RedirectToPlayStore {
    /**
     * Throws inside when the store app is not installed; that is only printed, so the tap does
     * nothing then.
     */
    fun perform(context: Context, appId: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
            intent.setPackage("com.android.vending")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
