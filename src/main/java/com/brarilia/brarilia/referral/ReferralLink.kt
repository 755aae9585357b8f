/*
 * Holds an optional string; the resend path fills it with the phone number.
 */
package com.brarilia.brarilia.referral

import com.facebook.appevents.codeless.i

class ReferralLink(val link: String?) : i()
