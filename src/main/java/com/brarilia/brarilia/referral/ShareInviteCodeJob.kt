/*
 * Shares the invite message by email, passing the code, a localized subject, and an optional image
 * turned into a share URI.
 */
package com.brarilia.brarilia.referral

import com.brarilia.brarilia.R
import com.brarilia.brarilia.share.action.EmailShareAction
import com.brarilia.brarilia.share.ShareImageHelper

/**
 * state.code may be null when the state came from the add-email action.
 */
suspend fun ReferralActivity.shareInviteCodeJob(state: ReferralCode, image: String?, message: String) =
    EmailShareAction.shareMessage(
        this,
        message,
        state.code,
        getString(R.string.subject_share_invite_code),
        image?.let {
            // Runs only when an image string is given; otherwise null is passed.
            ShareImageHelper.createShareImageUri(this, it)
        }
    )
