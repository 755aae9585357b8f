package com.brarilia.brarilia.referral

import com.brarilia.brarilia.share.action.SmsShareHelper
import com.brarilia.brarilia.share.ShareImageHelper
import com.stripe.android.link.repositories.w
import com.stripe.android.model.ConsumerSessionLookup
import com.stripe.android.model.p2
import com.stripe.android.repository.h

/**
 * Passes link.link on to the SMS share. A null image gives no image URI.
 */
suspend fun ReferralActivity.shareLinkBySms(link: ReferralLink, message: String, image: String?) =
    SmsShareHelper.shareMessage(
        message,
        image?.let { ShareImageHelper.createShareImageUri(this, it) },
        link.link,
        this
    )

@Suppress("LongParameterList")
suspend fun w.lookupConsumer(
    email: String,
    type: p2,
    sessionId: String,
    emailSource: String,
    phone: String,
    countryCode: String,
    code: String
): Result<ConsumerSessionLookup> {
    // Any throwable, cancellation included, comes back as Result.failure instead of being thrown.
    return runCatching {
        (e as h).e(
            email,
            type,
            sessionId,
            a_3.a,
            emailSource,
            phone,
            a(null),
            countryCode,
            code
        )
    }
}
