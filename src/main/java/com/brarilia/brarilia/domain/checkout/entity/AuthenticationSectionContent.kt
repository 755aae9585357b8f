package com.brarilia.brarilia.domain.checkout.entity

import android.content.Context
import com.brarilia.brarilia.R

/**
 * Only variantName is mutable; the other fields are fixed once built.
 */
data class AuthenticationSectionContent(
    val title: String,
    val description: String,
    val action: String,
    var variantName: String,
) {
    companion object {
        /** The 3DS section's own texts, shown when the experiment gives no content of its own. */
        fun defaultAuthenticationSectionContent(context: Context) = AuthenticationSectionContent(
            title = context.getString(R.string.title_verify_your_card),
            description = context.getString(R.string.description_verify_your_card),
            action = context.getString(R.string.action_verify_card),
            variantName = "default",
        )
    }
}
