/*
 * Names the promotional prompts that fuel search can show. Most are data-free singletons; only
 * AcceptedInvitations and FirstTimePromo carry the summary their prompt displays.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import com.brarilia.brarilia.fuelsearch.model.FirstTimePromoSummary
import com.brarilia.brarilia.invite.model.InvitationUIModel

sealed class UpsellsState {

    object LinkBankAccount : UpsellsState()

    object ReferralReminder : UpsellsState()

    class AcceptedInvitations(
        val summary: NotificationSummaryEntity,
        val invitation: InvitationUIModel
    ) : UpsellsState()

    object BrariliaCardExplainer : UpsellsState()

    class FirstTimePromo(val summary: FirstTimePromoSummary) : UpsellsState()

    /**
     * Kept separate from FirstTimePromo, so a missing summary is its own case and not a null
     * field.
     */
    object FirstTimePromoNotFound : UpsellsState()

    object LanguageSelector : UpsellsState()

    object CompleteProfile : UpsellsState()
}
