/*
 * Turns each upsells state into one popup action on the fragment's popups section, such as
 * accepted invitations, bank account linking, card explainer, referral reminder, first-time promo,
 * language selector or complete-profile modal.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.UpsellsState

class UpsellsObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<UpsellsState> {
    override fun onChanged(popupsState: UpsellsState) {
        // Only the accepted-invitations and first-time-promo states carry data; a missing promo
        // hides the promo popup, and a null popups section ignores all states.
        when (popupsState) {
            is UpsellsState.AcceptedInvitations ->
                fragment.popupsViewSection?.showInvitationAccepted(popupsState.summary, popupsState.invitation)
            UpsellsState.LinkBankAccount -> fragment.popupsViewSection?.showLinBankAccount()
            UpsellsState.BrariliaCardExplainer -> fragment.popupsViewSection?.showBrariliaCardExplainer()
            UpsellsState.ReferralReminder -> fragment.popupsViewSection?.showReferrals()
            is UpsellsState.FirstTimePromo -> fragment.popupsViewSection?.showFirstTimePromo(popupsState.summary)
            UpsellsState.FirstTimePromoNotFound -> fragment.popupsViewSection?.hideFirstTimePromo()
            UpsellsState.LanguageSelector -> fragment.popupsViewSection?.showLanguageSelector()
            UpsellsState.CompleteProfile -> fragment.popupsViewSection?.showCompleteProfileModal()
        }
    }
}
