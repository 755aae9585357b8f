/*
 * Manages the popups and the first-time promo unit on the fuel search screen, all drawn through
 * the given FindFuelFragment and its child fragment manager. Each dialog has a nullable field that
 * is set just before it is shown and cleared by the matching Actions callback, or for the loading
 * dialog by hideTruckStopsSearchLoading. Most show methods check these fields first, so certain
 * dialogs never stack on each other. Two flags limit how often the referral dialog and the guest
 * promo modal come back, and one countdown timer field drives the promo unit's remaining-time
 * text.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.os.Bundle
import android.view.View

import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.CompleteProfileDialog
import com.brarilia.brarilia.account.fragment.LanguageSelectorDialog
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.directdebit.LinkBankAccountActivity
import com.brarilia.brarilia.domain.notifications.entity.NotificationSummaryEntity
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.model.FirstTimePromoSummary
import com.brarilia.brarilia.invite.model.InvitationUIModel
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardUpsellDialogFragment
import com.brarilia.brarilia.notifications.fragment.InvitationAcceptedDialogFragment
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog
import com.brarilia.brarilia.promotions.fragment.FirstTimePromoExplainerFragment
import com.brarilia.brarilia.recommendations.fragment.TruckStopLoadingDialogFragment
import com.brarilia.brarilia.referral.fragment.ReferralExplainerFragment
import com.brarilia.brarilia.widget.FormattedCountDownTimer

/**
 * Implements the close callbacks of six dialog types. If a dialog never reports closing, its field
 * stays set and keeps blocking every show method that checks it.
 */
class PopupsViewSection(
    @Suppress("MemberVisibilityCanBePrivate") private val fragment: FindFuelFragment,
) : InvitationAcceptedDialogFragment.Actions,
    BrariliaCardUpsellDialogFragment.Actions,
    FirstPurchasePromotionDialog.Action,
    ReferralExplainerFragment.Actions,
    LanguageSelectorDialog.Actions,
    CompleteProfileDialog.Actions {

    /**
     * A non-null value means the dialog was shown and has not yet been reported closed. These
     * fields are never compared with the fragment manager's actual contents.
     */
    private var referralDriverExplainerDialog: ReferralExplainerFragment? = null
    private var invitationAcceptedDialog: InvitationAcceptedDialogFragment? = null
    private var brariliaCardUpsellDialog: BrariliaCardUpsellDialogFragment? = null
    private var firstTimePromotionDialog: FirstPurchasePromotionDialog? = null
    private var truckStopsSearchLoadingDialog: TruckStopLoadingDialogFragment? = null
    private var languageSelectorDialog: LanguageSelectorDialog? = null
    private var completeProfileDialog: CompleteProfileDialog? = null

    /**
     * Set when the referral dialog closes. It makes the next showReferrals call skip showing and
     * reset it, so the call after that may show the dialog again.
     */
    private var hasClosedReferral = false
    /**
     * Only resetFirstTimePromo sets this back to false, so the guest promo modal appears at most
     * once between resets.
     */
    private var hasDisplayedFirstTimePromo = false
    private var firstTimePromoCountDownTimer: FormattedCountDownTimer? = null

    // region Get Started With Promotion
    fun showLinBankAccount() = performViewAction { baseView ->
        val args = Bundle().also {
            it.putBoolean("is-modal", true)
            it.putBoolean("show-find-fuel", true)
        }
        baseView.startActivity(LinkBankAccountActivity::class.java, args)
    }
    // endregion

    fun showReferrals() {
        performViewAction { baseView ->
            if (referralDriverExplainerDialog == null && !hasClosedReferral) {
                // The dialog is shown only when the mini details section exists and is not
                // visible; a null section also means no dialog.
                val miniDetailsSection = baseView.truckStopMiniDetailsSection
                if (miniDetailsSection != null && !miniDetailsSection.isShown) {
                    ReferralExplainerFragment().also { dialog ->
                        this.referralDriverExplainerDialog = dialog
                        dialog.show(
                            baseView.childFragmentManager,
                            "ReferralDialog",
                        )
                    }
                    // performViewAction is inline, so this return leaves showReferrals itself and
                    // skips the flag reset below.
                    return
                }
            }
            // Reached whenever no dialog is shown. Example: close the dialog (flag true), call
            // again (skipped, flag false), call again (shown if the mini details section is
            // hidden).
            hasClosedReferral = false
        }
    }

    // region invitation accepted
    @Suppress("ReturnCount")
    fun showInvitationAccepted(
        notificationSummary: NotificationSummaryEntity,
        invitationUIModel: InvitationUIModel,
    ) {
        // Any of these three open dialogs drops the notification; it is not queued for later.
        if (invitationAcceptedDialog != null) {
            return
        }
        if (firstTimePromotionDialog != null) {
            return
        }
        if (truckStopsSearchLoadingDialog != null) {
            return
        }

        // The field is assigned before show, so a second call made while this one is showing
        // returns early.
        InvitationAcceptedDialogFragment.newInstance(
            title = notificationSummary.title,
            message = notificationSummary.body,
            model = invitationUIModel,
        ).also { dialog ->
            this.invitationAcceptedDialog = dialog
            dialog.show(
                fragment.childFragmentManager,
                "InvitationAcceptedDialogFragment",
            )
        }
    }

    override fun onInvitationAcceptedClosed() {
        this.invitationAcceptedDialog = null
    }
    // endregion

    // region first time promo
    fun showFirstTimePromo(summary: FirstTimePromoSummary) = performViewAction { view ->
        summary.promotion.also { promo ->
            view.viewBindingAccessor?.firstTimePromoUnitSection?.also { panel ->
                if (!promo.entity.guestPromo) {
                    // Non-guest branch. The old click listener is cleared and the sign-up text
                    // hidden; a countdown starts only when there is an expiration date.
                    panel.root.setOnClickListener(null)
                    panel.textSignUp.visibility = View.GONE
                    panel.textDiscount.text = view.getString(
                        R.string.title_extra_discount_two_lines,
                        summary.promotion.discount,
                    )
                    promo.expirationDate?.also {
                        // The start method cancels any earlier timer before creating a new one, so
                        // repeated summaries do not stack timers.
                        startFirstTimePromoCountDownTimer(it.time)
                    }

                    panel.root.setDebouncedVibratedClickListener {
                        showFirstTimePromoExplainer()
                    }

                    panel.root.visibility = View.VISIBLE
                } else {
                    // The guest modal needs all three checks: not yet displayed in this session,
                    // not yet seen according to the summary, and the map ready.
                    if (!hasDisplayedFirstTimePromo &&
                        !summary.hasSeenNotification &&
                        canShowFirstTimePromoModal()
                    ) {
                        FirstPurchasePromotionDialog.newInstance(
                            promotion = summary.promotion,
                        ).also {
                            firstTimePromotionDialog = it
                            it.show(view.childFragmentManager, TAG_PROMO_DIALOG)
                            hasDisplayedFirstTimePromo = true
                        }
                    }

                    panel.textDiscount.text = view.getString(
                        R.string.title_extra_discount_two_lines,
                        summary.promotion.discount,
                    )

                    // The order sets priority. A guest promo with an expiration date and
                    // restricted prices takes the first branch and shows the countdown.
                    when {
                        promo.expirationDate != null -> {
                            panel.textSignUp.visibility = View.GONE
                            startFirstTimePromoCountDownTimer(promo.expirationDate.time)
                            // Clears any earlier listener, including the sign-up one, before the
                            // explainer listener is attached.
                            panel.root.setOnClickListener(null)
                            panel.root.visibility = View.VISIBLE
                            panel.root.setDebouncedVibratedClickListener {
                                showFirstTimePromoExplainer()
                            }
                        }
                        summary.arePricesRestricted -> {
                            // Restricted prices leave the promo unit untouched.
                        }
                        else -> {
                            // No expiration and prices not restricted: the time text and timer are
                            // removed, and a click opens sign-up with the apply-promotion flag.
                            panel.textLeftTime.visibility = View.GONE
                            cancelFirstTimePromoCountDownTimer()
                            panel.textSignUp.visibility = View.VISIBLE
                            panel.root.setDebouncedVibratedClickListener {
                                val args = Bundle().also {
                                    it.putBoolean("apply-promotion", true)
                                }
                                view.startActivity(SignUpActivity::class.java, args)
                            }
                            panel.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * When the onboarding argument is set, the map section must also have left its view. A null
     * mapViewSection makes the result false either way.
     */
    private fun canShowFirstTimePromoModal(): Boolean {
        if (fragment.argumentsAccessor.shouldStartUntilCompleteOnboarding()) {
            if (fragment.mapViewSection?.hasLeftView != true) {
                return false
            }
        }

        // Example: onboarding off and map events configured returns true; onboarding on and
        // hasLeftView false returns false before this check.
        return fragment.mapViewSection?.hasConfiguredMapEvents == true
    }

    /**
     * Has no guard field, so repeated clicks can open more than one explainer.
     */
    internal fun showFirstTimePromoExplainer() = performViewAction { baseView ->
        FirstTimePromoExplainerFragment()
            .show(
                baseView.childFragmentManager,
                "FirstTimePromoExplainerFragment",
            )
    }

    /**
     * Does nothing if the binding or the promo section is null. The callbacks capture this section
     * binding, not a fresh lookup.
     */
    private fun startFirstTimePromoCountDownTimer(endTimestampMillis: Long) = performViewAction { baseView ->
        baseView.viewBindingAccessor?.firstTimePromoUnitSection?.also { section ->
            firstTimePromoCountDownTimer?.cancel()
            section.textLeftTime.visibility = View.VISIBLE
            firstTimePromoCountDownTimer = FormattedCountDownTimer(endTimestampMillis)
            firstTimePromoCountDownTimer?.setOnTimeChanged { time ->
                section.textLeftTime.text = time
            }
            firstTimePromoCountDownTimer?.setOnTimeFinished {
                // When time runs out the whole unit is hidden and the reference dropped, so a
                // later cancel finds nothing to stop.
                section.root.visibility = View.GONE
                firstTimePromoCountDownTimer = null
            }
            firstTimePromoCountDownTimer?.start()
        }
    }

    /**
     * Cancels but keeps the reference. cancelFirstTimePromoCountDownTimer also clears it.
     */
    fun stopFirstTimePromoCountDownTimer() {
        firstTimePromoCountDownTimer?.cancel()
    }

    private fun cancelFirstTimePromoCountDownTimer() {
        stopFirstTimePromoCountDownTimer()
        firstTimePromoCountDownTimer = null
    }

    /**
     * Hides and unhooks the parent container only; the inner unit's root keeps its visibility and
     * listener.
     */
    fun hideFirstTimePromo() = performViewAction { baseView ->
        cancelFirstTimePromoCountDownTimer()
        baseView.viewBindingAccessor?.firstTimePromoUnitSectionParent?.also {
            it.setOnClickListener(null)
            it.visibility = View.GONE
        }
    }
    // endregion

    // region brarilia card explainer dialog
    fun showBrariliaCardExplainer() {
        // The upsell needs no loading, upsell, invitation or promo dialog open, and a map section
        // that has left its view and configured its events. A null mapViewSection blocks it.
        if (truckStopsSearchLoadingDialog != null ||
            brariliaCardUpsellDialog != null ||
            invitationAcceptedDialog != null ||
            firstTimePromotionDialog != null ||
            fragment.mapViewSection?.hasLeftView != true ||
            fragment.mapViewSection?.hasConfiguredMapEvents != true
        ) {
            return
        }

        BrariliaCardUpsellDialogFragment().also {
            brariliaCardUpsellDialog = it
            it.show(
                fragment.childFragmentManager,
                BrariliaCardUpsellDialogFragment.TAG,
            )
        }
    }

    /**
     * Clearing this lets the next showBrariliaCardExplainer call show the upsell again.
     */
    override fun onBrariliaCardUpsellClosed() {
        brariliaCardUpsellDialog = null
    }
    // endregion

    // region first time promotion dialog
    override fun onPromoDialogClosed() {
        // Clearing this unblocks the invitation, upsell and loading dialogs, which all check it.
        firstTimePromotionDialog = null
    }
    // endregion

    // region Referral Modal
    override fun onReferralModalClosed() {
        // Sets the flag before dropping the reference so the next showReferrals call skips once.
        hasClosedReferral = true
        referralDriverExplainerDialog = null
    }
    // endregion

    // region Truck Stop Search Loading
    fun showTruckStopsSearchLoading() {
        // Blocked by five dialogs. An open invitation or upsell dialog does not stop the loading
        // dialog.
        if (truckStopsSearchLoadingDialog != null ||
            firstTimePromotionDialog != null ||
            referralDriverExplainerDialog != null ||
            languageSelectorDialog != null ||
            completeProfileDialog != null
        ) {
            return
        }
        TruckStopLoadingDialogFragment().also {
            truckStopsSearchLoadingDialog = it
            it.show(fragment.childFragmentManager, TAG_LOADING_DIALOG)
        }
    }
    // endregion

    // region Language Selector Dialog
    fun showLanguageSelector() = performViewAction { baseView ->
        if (languageSelectorDialog == null && truckStopsSearchLoadingDialog == null) {
            // Blocked only by an existing selector or the loading dialog. The field holds the
            // dialog returned by also.
            languageSelectorDialog = LanguageSelectorDialog().also {
                it.show(baseView.childFragmentManager, "LanguageSelectorDialog")
            }
        }
    }

    override fun onLanguageSelectorDismissed() {
        // Content is reloaded on every dismissal before the guard is cleared.
        fragment.viewModel.loadContent()
        languageSelectorDialog = null
    }
    // endregion

    // region Complete Profile Dialog
    fun showCompleteProfileModal() = performViewAction { baseView ->
        if (languageSelectorDialog == null &&
            truckStopsSearchLoadingDialog == null &&
            completeProfileDialog == null
        ) {
            // Blocked by the language selector, the loading dialog or an existing profile dialog.
            completeProfileDialog = CompleteProfileDialog().also {
                it.show(baseView.childFragmentManager, "CompleteProfileDialog")
            }
        }
    }
    override fun onCompleteProfileDismissed() {
        completeProfileDialog = null
    }
    // endregion

    fun hideTruckStopsSearchLoading() {
        // Exceptions from dismiss are swallowed. The reference is cleared even if dismiss throws,
        // so it no longer blocks the dialogs that check it.
        runCatching {
            truckStopsSearchLoadingDialog?.dismiss()
        }
        truckStopsSearchLoadingDialog = null
    }

    /**
     * Only the countdown timer is cancelled; dialog fields and flags keep their values.
     */
    fun releaseResources() {
        cancelFirstTimePromoCountDownTimer()
    }

    // region Actions
    fun resetReferral() {
        // Lets the referral dialog show on the next showReferrals call without the one skipped
        // call.
        hasClosedReferral = false
    }

    fun resetFirstTimePromo() {
        // Allows the guest promo modal to be shown again by the next qualifying showFirstTimePromo
        // call.
        hasDisplayedFirstTimePromo = false
    }
    // endregion Actions

    // region Internal Extensions
    private inline fun performViewAction(block: (baseView: FindFuelFragment) -> Unit) = apply {
        // Runs the block with the fragment and returns this section through apply, so calls can be
        // chained.
        block(fragment)
    }
    // endregion

    companion object {
        /**
         * These tags are the names the loading and promo dialogs are added under in the child
         * fragment manager.
         */
        private const val TAG_LOADING_DIALOG = "TruckStopLoadingDialogFragment"
        private const val TAG_PROMO_DIALOG = "FirstPurchasePromotionDialog"
    }
}
