package com.brarilia.brarilia.payment.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** The support line the warning dialogs' links dial (the number R.string.title_support_phone shows). */
object BrariliaConstants {
    const val PHONE_SUPPORT_INTENT = "tel:18005550199"
}

/** Opens the dialer on [uri]. */
fun Fragment.startIntent(uri: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
