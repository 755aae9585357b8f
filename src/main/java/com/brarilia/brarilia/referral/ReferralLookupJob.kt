/*
 * Sends a referral message through the SMS share helper.
 */
package com.brarilia.brarilia.referral

import com.brarilia.brarilia.share.action.SmsShareHelper
import com.brarilia.brarilia.share.ShareImageHelper

/**
 * A null image skips URI creation and passes null, and link.link may also be null.
 */
suspend fun ReferralActivity.shareLinkBySms(link: ReferralLink, message: String, image: String?) =
    SmsShareHelper.shareMessage(
        message,
        image?.let { ShareImageHelper.createShareImageUri(this, it) },
        link.link,
        this
    )
