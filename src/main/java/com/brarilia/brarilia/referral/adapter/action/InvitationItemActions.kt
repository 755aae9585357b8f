/*
 * Declares the single action an invitation row can emit: a reminder carrying the invitation entity
 * it refers to.
 */
package com.brarilia.brarilia.referral.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.referral.adapter.model.ReferralContentItem

sealed class InvitationItemActions: Action<ReferralContentItem.InvitationItem> {

    class Remind(val invitation: InvitationEntity) : InvitationItemActions()

}
