/*
 * Wraps an optional code string; the add-email action leaves it null.
 */
package com.brarilia.brarilia.referral

import com.facebook.appevents.codeless.i

class ReferralCode(val code: String?) : i()
