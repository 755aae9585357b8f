/*
 * Lists the actions the main header row can pass to its callback; each is a singleton except the
 * clipboard copy, which carries the invite code to copy.
 */
package com.brarilia.brarilia.referral.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem

sealed class MainHeaderItemActions : Action<ReferralContentItem.MainHeaderItem> {
    object ShowContacts: MainHeaderItemActions()
    object SendSMS: MainHeaderItemActions()
    object SendEmail: MainHeaderItemActions()
    object Back: MainHeaderItemActions()

    class CopyToClipboard(val inviteCode: String): MainHeaderItemActions()

    object Signup: MainHeaderItemActions()
}
