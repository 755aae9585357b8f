/*
 * Draws three dashboard sections from their state values: the points card, the twoFa banner and
 * the contact-support banner. Each render method reads views from the fragment's binding, shows or
 * hides the section root, and wires click handlers that build and invoke action objects. For the
 * two banners, the method also toggles the matching divider and sends an analytics event each time
 * it renders the visible case. The methods share no state and can be called in any order. A state
 * outside the two handled cases throws NoWhenBranchMatchedException.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.brarilia.brarilia.analytics.ViewContactSupportSoftPrompt
import com.brarilia.brarilia.analytics.ViewRealTwoFaSoftPromptEvent
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlin.NoWhenBranchMatchedException

/**
 * Holds the fragment whose binding and analytics all three render methods use.
 */
class DashboardStateRenderer(
    val fragment: DashboardFragment,
    // Every value sets the renderer up the same way.
    variant: Int
) {

    /**
     * Shows the points card with its formatted balance for a VisibleRewardProgramState and hides
     * it for PointsEmptyState.
     */
    fun renderPointsBalanceState(state: com.bumptech.glide.d) {
        val pointsCard = fragment.binding.pointsCard
        val pointsCardRoot = pointsCard.root
        when (state) {
            is VisibleRewardProgramState -> {
                pointsCard.pointsText.setText(
                    state.rewardProgram.entity.pointsBalance.formatWithCommas()
                )
                // Each throttled click builds a CardClickAction from the card's root view with the
                // code 2 and invokes it.
                pointsCardRoot.setThrottledClick {
                    CardClickAction(pointsCard.rootView, 2).invoke()
                }
                // The card is shown only after its text and click handler are set.
                pointsCardRoot.setVisible()
            }

            PointsEmptyState -> {
                pointsCardRoot.setGone()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun renderTwoFaState(state: com.facebook.appevents.j) {
        val twoFaBinding = fragment.binding.twoFaBanner
        val twoFaRoot = twoFaBinding.root

        when (state) {
            // Every render of the visible case sends a ViewRealTwoFaSoftPromptEvent with source
            // "dashboard", so rendering the same state twice logs it twice.
            VisibleSection.INSTANCE -> {
                fragment.analytics.track(
                    ViewRealTwoFaSoftPromptEvent("dashboard")
                )

                // Close passes code 2 and the confirm text passes code 3, while the
                // contact-support banner uses 0 and 1, so each of the four buttons gives
                // SectionActionCallback its own code.
                twoFaBinding.closeButton.setDebouncedClick {
                    SectionActionCallback(this, 2).invoke()
                }
                twoFaBinding.confirmMyAccountText.setDebouncedClick {
                    SectionActionCallback(this, 3).invoke()
                }

                // The divider is toggled together with the banner, so no separator is left showing
                // when the banner is hidden.
                twoFaRoot.setVisible()
                fragment.binding.dividerTwoFa.setVisible()
            }

            HideAction.INSTANCE -> {
                twoFaRoot.setGone()
                fragment.binding.dividerTwoFa.setGone()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    fun renderContactSupportState(state: org.koin.core.instance.c) {
        val contactSupportBinding = fragment.binding.contactSupportBanner
        val contactSupportBannerRoot = contactSupportBinding.root

        when (state) {
            // This follows the same flow as the twoFa banner: one analytics event per visible
            // render, then two debounced buttons, then the banner and divider are shown.
            VisibleCard.INSTANCE -> {
                fragment.analytics.track(
                    ViewContactSupportSoftPrompt("dashboard")
                )

                contactSupportBinding.closeButtonContactSupportBanner.setDebouncedClick {
                    SectionActionCallback(this, 0).invoke()
                }
                contactSupportBinding.contactSupportConfirmMyAccount.setDebouncedClick {
                    SectionActionCallback(this, 1).invoke()
                }

                contactSupportBannerRoot.setVisible()
                fragment.binding.dividerContactSupport.setVisible()
            }

            // Banner and divider are hidden together, and any other state throws.
            ContactSupportDisabledState -> {
                contactSupportBannerRoot.setGone()
                fragment.binding.dividerContactSupport.setGone()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
