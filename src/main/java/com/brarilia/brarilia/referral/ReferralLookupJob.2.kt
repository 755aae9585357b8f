// Out of the build (listed in out-of-build.txt): the rest of ReferralLookupJob.kt, Stripe Link's consumer
// lookup (an extension of its repository, by R8 names) that R8 merged into the same file; nothing of the
// app calls it and no stand-in holds its types.
package com.brarilia.brarilia.referral

import com.stripe.android.link.repositories.w
import com.stripe.android.model.ConsumerSessionLookup
import com.stripe.android.model.p2
import com.stripe.android.repository.h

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
